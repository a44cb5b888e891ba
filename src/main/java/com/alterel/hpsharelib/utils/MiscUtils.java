package com.alterel.hpsharelib.utils;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.ixvatra.security.AppContextHolder;

public class MiscUtils {

    /** In pixels. */
    public static int getScreenWidth() {
        // Uses the app's context, so callers need none.
        return DimenUtils.getScreenWidth(AppContextHolder.getContext());
    }

    /** In pixels. */
    public static int getScreenHeight() {
        return DimenUtils.getScreenHeight(AppContextHolder.getContext());
    }
}
