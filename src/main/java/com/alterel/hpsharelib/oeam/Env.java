package com.alterel.hpsharelib.oeam;

import com.ixvatra.security.AppContextHolder;

/**
 * Facts of the installed build.
 */
public class Env {

    /** The package the app is installed under. */
    public static String getPkgName() {
        // AppContextHolder must hold a context before the first call.
        return AppContextHolder.getContext().getPackageName();
    }
}
