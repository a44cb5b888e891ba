package com.ixvatra.security.newmain;

import com.cm.plugincluster.ad.AdDelegate;

/**
 * Gets the ad SDK ready before the main screen's ads are asked for.
 */
public class AdInitHelper {

    public static void init() {
        // The returned SDK is not kept; only the call itself matters.
        AdDelegate.getAdSdk();
    }
}
