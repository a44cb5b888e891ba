package com.alterel.util;

import android.util.Log;

/**
 * The app's log, written with android.util.Log.
 */
public class CMLogUtils {

    /**
     * The tag and message go unchanged to Log.
     */
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Key events of the app's core, logged at info level under a "core" mark. */
    public static void core(String tag, String msg) {
        // Same level as i(); the "[core] " prefix sets these lines apart when filtering.
        Log.i(tag, "[core] " + msg);
    }
}
