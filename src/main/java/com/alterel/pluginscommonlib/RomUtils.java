package com.alterel.pluginscommonlib;

import android.os.Build;

/**
 * Which maker's system the phone runs, from its manufacturer and brand.
 */
public class RomUtils {

    public static boolean isMiui() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String maker) {
        // Called on the literal, so a null MANUFACTURER or BRAND gives false. Only a whole,
        // case-ignored match counts: "Xiaomi" matches, "Xiaomi Inc" does not.
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
