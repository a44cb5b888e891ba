package com.cm.plugin.common.log;

import android.util.Log;

/**
 * Debug-level lines, all under the fixed tag "DebugLog".
 */
public class DebugLog {
    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }
}
