/*
 * Stand-in for the JPush Android client, which no registry here serves. Push delivery needs the
 * vendor's servers and is not rebuilt: init only records that push was started for this app, so the
 * application's start-up runs as it does on a phone.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Only logs, unlike JPush, whose init starts the push service.
        Log.i("JPushInterface", "push started for " + context.getPackageName() + (debugMode ? " (debug)" : ""));
    }
}
