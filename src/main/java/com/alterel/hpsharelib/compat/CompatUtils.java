package com.alterel.hpsharelib.compat;

import android.os.Build;

/**
 * Android version checks.
 */
public class CompatUtils {

    /** Android 6.0 (M) or later. */
    public static boolean isAndroidM() {
        // API 23 and above, so true on every later release too.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
