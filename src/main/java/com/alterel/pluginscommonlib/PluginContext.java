package com.alterel.pluginscommonlib;

import android.content.Context;

import com.ixvatra.security.AppContextHolder;

/**
 * The context plugin code runs in: the app's own context.
 */
public class PluginContext {

    /**
     * Both getters return the same holder's context, so either name works.
     */
    public static Context get() {
        return AppContextHolder.getContext();
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
