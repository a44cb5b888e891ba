/*
 * Stand-in for the ad SDK's business report channel, which cannot be had here: each report is
 * logged instead of being sent.
 */
package com.cmcm.ad;

import android.util.Log;

public class AdBusinessReporter {
    private static final String TAG = "AdBusinessReporter";
    private static final AdBusinessReporter INSTANCE = new AdBusinessReporter();

    public static AdBusinessReporter getInstance() {
        return INSTANCE;
    }

    /** Reports that the page {@code page} was shown. */
    public void reportViewPageShow(String posId, String page, Object extra) {
        Log.d(TAG, "reportViewPageShow pos=" + posId + " page=" + page);
    }
}
