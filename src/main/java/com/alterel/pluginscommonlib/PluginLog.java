package com.alterel.pluginscommonlib;

import android.util.Log;

/**
 * The log of the plugin code, written with android.util.Log.
 */
public class PluginLog {

    public static void i(String tag, String msg) {
        // No level filtering is done here; every call reaches Log.
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
