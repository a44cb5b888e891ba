package com.alterel.hpsharelib.base.util.system;

import android.content.Context;

/**
 * Facts of the phone's system UI.
 */
public class PhoneOSUtil {

    /** Height of the status bar in pixels; 0 when the system names none. */
    public static int getStatusHeight(Context context) {
        // Uses the given context's resources, where DimenUtils.getStatusBarHeight2 reads the
        // system's.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
