package com.alterel.hpsharelib.oeam;

/**
 * Features a phone maker's pre-installed build may change. This is the app's own build, so
 * each has the app's normal setting.
 */
public class OEMConfig {
    /** The main page's third button opens the security scan (not games). */
    private static final boolean SAFE_NOT_GAME_BUTTON = true;
    /** The one-tap boost shortcut may be put on the home screen. */
    private static final boolean SUPPORT_ONE_TAP = true;
    /** The maker has not switched the app's notifications off. */
    private static final boolean SET_OFF_NOTIFICATION_SETTING = false;

    /**
     * Fixed at true in this build; nothing here changes it.
     */
    public static boolean isSafeNotGameButton() {
        return SAFE_NOT_GAME_BUTTON;
    }

    /**
     * Fixed at true in this build.
     */
    public static boolean isSupportOneTap() {
        return SUPPORT_ONE_TAP;
    }

    /**
     * Fixed at false in this build, so the maker's switch never reads as set.
     */
    public static boolean isSetOFFNotificationSetting() {
        return SET_OFF_NOTIFICATION_SETTING;
    }
}
