/*
 * Stand-in for the ad SDK, which cannot be had here. It never has an ad, so every ad path falls
 * through to the app's own fallback; its reports are logged instead of being sent.
 */
package com.cmcm.ad;

import android.util.Log;

public class AdSdk {
    private static final String TAG = "AdSdk";
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    /** Reports that the ad position {@code posId} was shown. */
    public void reportAdView(String posId, int type, int action, Object extra) {
        Log.d(TAG, "reportAdView pos=" + posId + " type=" + type + " action=" + action);
    }
}
