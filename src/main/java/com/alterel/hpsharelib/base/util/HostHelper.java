package com.alterel.hpsharelib.base.util;

import android.content.Context;

import com.ixvatra.security.AppContextHolder;

/**
 * The app (the host of the modules) as the modules reach it.
 */
public class HostHelper {

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public static String getPackageName() {
        // The app's package name, the same for every module.
        return getAppContext().getPackageName();
    }
}
