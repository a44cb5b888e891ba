package com.alterel.util;

import android.app.Activity;

/**
 * Runs a feature that lives in a plugin once the plugin is ready. The features here are built
 * into the app or stand in for their plugins, so they are always ready and run at once.
 */
public class ExternalPluginManager {

    public static void run(Activity activity, int pluginId, Runnable task, int flags, int loadingTextId,
            Object extra) {
        // Runs on the caller's thread at once; the other arguments are ignored.
        task.run();
    }
}
