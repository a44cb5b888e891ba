package com.alterel.hpsharelib.oeam;

/**
 * What a phone maker that distributes the app takes over. This is the app's own build, so it
 * takes over nothing.
 */
public class OEMDistributeControl {
    private static final boolean START_PAGE_PRIVACY_BY_OEM = false;

    /** True when the maker shows its own privacy page, so the splash must not show the app's. */
    public static boolean isStartPagePrivacyEnable() {
        return START_PAGE_PRIVACY_BY_OEM;
    }
}
