package com.alterel.hpsharelib.oeam;

/**
 * What a phone maker that distributes the app takes over. This is the app's own build, so it
 * takes over nothing.
 */
public class OEMDistributeControl {
    private static final boolean START_PAGE_PRIVACY_ENABLE = true;

    /** True when the splash shows the app's privacy page; false when the maker shows its own. */
    public static boolean isStartPagePrivacyEnable() {
        // Fixed at true; no code here sets it to false.
        return START_PAGE_PRIVACY_ENABLE;
    }
}
