package com.ixvatra.security.newmain.doubleleven;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * The festival skin of the main screen (colours and tab icons) the cloud configuration pushes
 * for a sales festival. Off unless pushed.
 */
public class DoubleElevenSkinConfig {
    private static final String SECTION = "cm_cn_double_eleven_skin";

    public static boolean isSkinEnabled() {
        // false unless the cloud turns the skin on.
        return CloudConfigDataGetter.getBooleanValue(9, SECTION, "skin_enable", false);
    }

    /** The skin's colour under this key, e.g. "skin_tabcolor"; white when the skin names none. */
    public static int getColor(String key) {
        // Color.parseColor throws IllegalArgumentException on a value it cannot parse; the default
        // is opaque white.
        return Color.parseColor(CloudConfigDataGetter.getStringValue(9, SECTION, key, "#FFFFFFFF"));
    }

    /** The skin's picture under this key; none is downloaded here, and null keeps the app's own. */
    public static Drawable getDrawable(String key) {
        return null;
    }
}
