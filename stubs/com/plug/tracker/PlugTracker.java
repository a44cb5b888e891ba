/*
 * Stand-in for the plugin loader's tracker, which counts plugin uses. No plugin is loaded here;
 * each use is logged.
 */
package com.plug.tracker;

import android.util.Log;

public class PlugTracker {

    public static void track(int pluginId) {
        Log.d("PlugTracker", "plugin used: " + pluginId);
    }
}
