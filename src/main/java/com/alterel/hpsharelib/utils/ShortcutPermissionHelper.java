package com.alterel.hpsharelib.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Knows the phone systems that only put an app's home-screen shortcut up once the user allowed
 * it in the app's permission page.
 */
public class ShortcutPermissionHelper {
    /**
     * Keyed by the manufacturer in lower case; huawei and honor both map to EMUI.
     */
    private static final String[][] ROMS = {
            {"xiaomi", "MIUI"},
            {"huawei", "EMUI"},
            {"honor", "EMUI"},
            {"oppo", "ColorOS"},
            {"vivo", "Funtouch OS"},
            {"meizu", "Flyme"},
    };

    /** The phone's system, when it is one of these. */
    public static class MatchRomInfo {
        public final String romName;

        MatchRomInfo(String romName) {
            this.romName = romName;
        }
    }

    /** Null when this phone's system needs no permission for shortcuts. */
    public static MatchRomInfo matchSupportRom() {
        // String.valueOf turns a null manufacturer into "null", which matches no row; Locale.US
        // keeps the lower-casing the same in every locale.
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.US);
        for (String[] rom : ROMS) {
            if (manufacturer.equals(rom[0])) {
                return new MatchRomInfo(rom[1]);
            }
        }
        return null;
    }
}
