package com.alterel.ui.notificationtools.util;

import android.os.Build;
import android.text.TextUtils;

import com.alterel.hpsharelib.base.util.system.PhoneModelUtils;

/**
 * Which maker's system the phone runs (Flyme, EMUI, MIUI), for the toolbar's look.
 */
public class RomFeatureUtils {

    public static boolean isNotFlymeRom() {
        // A null display string counts as not Flyme.
        return Build.DISPLAY == null || !Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isNotFlymeBrand() {
        // Calling equalsIgnoreCase on the literal means a null brand counts as not Meizu.
        return !"meizu".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isEmuiDevice() {
        // Only whether the property is set matters, not its value; an unset property reads as
        // empty.
        return !TextUtils.isEmpty(PhoneModelUtils.getSystemProperty("ro.build.version.emui"));
    }

    public static boolean isMiuiDevice() {
        return !TextUtils.isEmpty(PhoneModelUtils.getSystemProperty("ro.miui.ui.version.name"));
    }
}
