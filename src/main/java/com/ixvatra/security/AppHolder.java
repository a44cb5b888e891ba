package com.ixvatra.security;

import android.content.Context;

/**
 * The application context under another name; see {@link AppContextHolder}.
 */
public class AppHolder {

    /**
     * Null until MainApplication.attachBaseContext has run.
     */
    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }
}
