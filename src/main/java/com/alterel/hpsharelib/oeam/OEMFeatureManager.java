package com.alterel.hpsharelib.oeam;

/**
 * Features a phone maker's pre-installed build may switch off. This is the app's own build, so
 * each is on.
 */
public class OEMFeatureManager {
    private static final boolean NORMAL_AD_ENABLE = true;

    /** The app's own ads (the splash ad) may be shown. */
    public static boolean isNormalAdEnable() {
        // Fixed at true; this build has no switch that turns the app's own ads off.
        return NORMAL_AD_ENABLE;
    }
}
