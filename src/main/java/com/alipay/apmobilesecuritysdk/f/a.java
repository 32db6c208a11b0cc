/*
 * Stores string values under a name and a key in two ways, and each value passes through
 * h.b.c.a.a.a.a.c_2 with c_2.a() as its first argument. The three-argument writer keeps one JSON
 * object per name. It merges the new key into what h.b.c.a.a.c.b.a(name) returns, then publishes
 * the JSON as a system property and, when h.b.c.a.a.c.c_2.a() holds, also as a file under
 * .SystemConfig on external storage. The two-argument reader parses that same source. The Context
 * variants go through e_2 instead. Readers return null and writers do nothing when the
 * h.b.c.a.a.a.b.a check rejects name or key, or when anything throws.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import h.b.c.a.a.c.e_2;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

public class a {
    /**
     * Parses the JSON stored for name, takes the string under key and returns it after c_2.b.
     * getString throws when the key is absent, and the catch turns that into null.
     */
    public static synchronized String a(String name, String key) {
        String value;
        synchronized (a.class) {
            value = null;
            if (!h.b.c.a.a.a.b.a(name)) {
                if (!h.b.c.a.a.a.b.a(key)) {
                    try {
                        String stored = h.b.c.a.a.c.b.a(name);
                        if (!h.b.c.a.a.a.b.a(stored)) {
                            JSONObject jsonObject = new JSONObject(stored);
                            String encrypted = jsonObject.getString(key);
                            if (!h.b.c.a.a.a.b.a(encrypted)) {
                                value = h.b.c.a.a.a.a.c_2.b(h.b.c.a.a.a.a.c_2.a(), encrypted);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return value;
    }

    /**
     * Reads key from e_2 for this name with an empty default. A result that h.b.c.a.a.a.b.a
     * rejects gives null and never reaches c_2.b. Unlike the JSON reader, this method takes no
     * lock.
     */
    public static String a(Context context, String name, String key) {
        String value = null;
        if (context != null && !h.b.c.a.a.a.b.a(name) && !h.b.c.a.a.a.b.a(key)) {
            try {
                String stored = e_2.a(context, name, key, "");
                value = !h.b.c.a.a.a.b.a(stored) ? h.b.c.a.a.a.a.c_2.b(h.b.c.a.a.a.a.c_2.a(), stored) : null;
            } catch (Throwable ignored) {
            }
            return value;
        }
        return value;
    }

    /**
     * Any Throwable inside aborts the rest. If encryption fails, the property and file below are
     * left as they were.
     */
    public static synchronized void a(String name, String key, String value) {
        synchronized (a.class) {
            if (!h.b.c.a.a.a.b.a(name)) {
                if (!h.b.c.a.a.a.b.a(key)) {
                    try {
                        String stored = h.b.c.a.a.c.b.a(name);
                        JSONObject jsonObject = new JSONObject();
                        // A stored string that fails to parse is replaced by an empty object, so
                        // the write drops the old contents and keeps only the new key.
                        if (h.b.c.a.a.a.b.b(stored)) {
                            try {
                                jsonObject = new JSONObject(stored);
                            } catch (Exception ignored) {
                                jsonObject = new JSONObject();
                            }
                        }
                        // Because the new key is put into the parsed object, other keys under the
                        // same name are kept, and an existing entry for this key is overwritten.
                        jsonObject.put(key, h.b.c.a.a.a.a.c_2.a(h.b.c.a.a.a.a.c_2.a(), value));
                        String json = jsonObject.toString();
                        try {
                            // A failure here is ignored so that the file below is still written.
                            System.setProperty(name, json);
                        } catch (Throwable ignored) {
                        }
                        // Keeps a copy under .SystemConfig on external storage
                        if (h.b.c.a.a.c.c_2.a()) {
                            // The relative path is resolved against the external storage directory
                            // below, which gives .SystemConfig/<name> under that directory.
                            File file = new File(".SystemConfig" + File.separator + name);
                            try {
                                if (h.b.c.a.a.c.c_2.a()) {
                                    File file2 = new File(Environment.getExternalStorageDirectory(), file.getPath());
                                    // A directory with the same name makes the writer fail, and
                                    // it is left alone.
                                    file2.getParentFile().mkdirs();
                                    // FileWriter replaces any existing contents, so the file holds
                                    // only the full JSON built above.
                                    FileWriter writer = new FileWriter(file2);
                                    writer.write(json);
                                    writer.close();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Writes one entry through e_2 as a one-element map. A null context returns before c_2 is
     * called, and that check sits inside the try.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!h.b.c.a.a.a.b.a(name) && !h.b.c.a.a.a.b.a(key)) {
            try {
                if (context == null) {
                    return;
                }
                String encrypted = h.b.c.a.a.a.a.c_2.a(h.b.c.a.a.a.a.c_2.a(), value);
                HashMap hashMap = new HashMap();
                hashMap.put(key, encrypted);
                e_2.a(context, name, hashMap);
            } catch (Throwable ignored) {
            }
        }
    }
}
