package com.ixvatra.security;

import android.content.Context;

/**
 * Holds the application object, set once by {@link MainApplication} before any screen starts.
 */
public class AppContextHolder {
    private static MainApplication sApplication;

    /**
     * Package-private, so only MainApplication sets it. Before attachBaseContext, every getter
     * returns null.
     */
    static void set(MainApplication application) {
        sApplication = application;
    }

    public static MainApplication getInstance() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Context getAppContext() {
        return getContext();
    }
}
