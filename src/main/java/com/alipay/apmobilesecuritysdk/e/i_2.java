/*
 * Keeps process-wide string fields and a key-value map behind static methods that lock on the i_2
 * class. Callers can fill the five fields one at a time with the one-argument setters, all at once
 * from a c_2, or three of them from a b. They read the fields back one at a time or together as a
 * new c_2 from g. The map holds values under keys prefixed with "apdidTokenCache", and a(Context,
 * String) decides from a stored time whether a key is still fresh. h clears all of it.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    public static String a_4 = "";
    public static String b_3 = "";
    public static String c = "";
    public static String d = "";
    public static String e = "";
    /**
     * Written by a(String, String) and read by a(String), and both put "apdidTokenCache" in front
     * of the caller's key, so entries are found only through those two methods.
     */
    public static Map<String, String> f = new HashMap();

    /**
     * Sets every field back to the empty string and empties the map, which returns the class to
     * its starting state.
     */
    public static synchronized void h() {
        f.clear();
        a_4 = "";
        b_3 = "";
        d = "";
        e = "";
        c = "";
    }

    public static synchronized void a() {
    }

    /**
     * Copies only fields a, b and c of the argument, so d and e keep their earlier values. A null
     * argument changes nothing.
     */
    public static synchronized void a(b tokenInfo) {
        synchronized (i_2.class) {
            if (tokenInfo != null) {
                a_4 = tokenInfo.a;
                b_3 = tokenInfo.b;
                c = tokenInfo.c;
            }
        }
    }

    /**
     * Returns the empty string when the prefixed key is missing and also when h.b.c.a.a.a.b.b
     * rejects the stored value, so a caller cannot tell these two cases apart.
     */
    public static synchronized String a(String key) {
        String result;
        synchronized (i_2.class) {
            result = "";
            if (f.containsKey("apdidTokenCache" + key)) {
                String cached = f.get("apdidTokenCache" + key);
                if (h.b.c.a.a.a.b.b(cached)) {
                    result = cached;
                }
            }
        }
        return result;
    }

    public static synchronized String b() {
        String result;
        synchronized (i_2.class) {
            result = a_4;
        }
        return result;
    }

    public static synchronized String c() {
        String result;
        synchronized (i_2.class) {
            result = b_3;
        }
        return result;
    }

    public static synchronized String d() {
        String result;
        synchronized (i_2.class) {
            result = d;
        }
        return result;
    }

    public static synchronized String e() {
        String result;
        synchronized (i_2.class) {
            result = e;
        }
        return result;
    }

    public static synchronized String f() {
        String result;
        synchronized (i_2.class) {
            result = c;
        }
        return result;
    }

    /**
     * Builds the c_2 from all five fields under one lock, so the values come from a single moment
     * rather than from five separate getter calls.
     */
    public static synchronized c_2 g() {
        c_2 tokenSet;
        synchronized (i_2.class) {
            tokenSet = new c_2(a_4, b_3, c, d, e);
        }
        return tokenSet;
    }

    /**
     * These setters write a_4, b_3, c, d and e in that order, so the letters do not match:
     * d(String) writes c and e(String) writes d.
     */
    public static void b(String value) {
        a_4 = value;
    }

    public static void c(String value) {
        b_3 = value;
    }

    public static void d(String value) {
        c = value;
    }

    public static void e(String value) {
        d = value;
    }

    public static void f(String value) {
        e = value;
    }

    /**
     * Copies all five fields from the argument. A null argument changes nothing.
     */
    public static synchronized void a(c_2 tokenSet) {
        synchronized (i_2.class) {
            if (tokenSet != null) {
                a_4 = tokenSet.a;
                b_3 = tokenSet.b;
                d = tokenSet.d;
                e = tokenSet.e;
                c = tokenSet.c;
            }
        }
    }

    /**
     * Stores the value under the prefixed key and replaces any earlier entry for that key. HashMap
     * also accepts a null value here.
     */
    public static synchronized void a(String key, String value) {
        synchronized (i_2.class) {
            if (f.containsKey("apdidTokenCache" + key)) {
                f.remove("apdidTokenCache" + key);
            }
            f.put("apdidTokenCache" + key, value);
        }
    }

    /**
     * Returns true when the time that h_2.h stores for this key is within the period from h_2.a of
     * now. Because the difference is taken as an absolute value, a stored time in the future also
     * counts as fresh if it is close enough.
     */
    public static synchronized boolean a(Context context, String key) {
        synchronized (i_2.class) {
            boolean fresh = false;
            // Stays at -1 if h_2.a throws, and that triggers the fallback below.
            long period = -1;
            try {
                period = h_2.a(context);
            } catch (Throwable ignored) {
            }
            // Falls back to one day when no valid period is available
            long maxAge = period < 0 ? 86400000L : period;
            try {
                long lastTime = h_2.h(context, key);
                // With the one-day fallback, a time from 23 hours ago gives 82,800,000 ms, which
                // is under 86,400,000, so the key is fresh. A time from 25 hours ago is not fresh.
                if (Math.abs(System.currentTimeMillis() - lastTime) < maxAge) {
                    fresh = true;
                }
            } catch (Throwable t) {
                // Any failure while reading the time leaves the result false.
                com.alipay.apmobilesecuritysdk.c.a.a(t);
            }
            return fresh;
        }
    }
}
