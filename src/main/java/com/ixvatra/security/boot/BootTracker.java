package com.ixvatra.security.boot;

import android.os.SystemClock;
import android.util.Log;

/**
 * Steps of the app's start, logged as they happen.
 */
public class BootTracker {
    private static final BootTracker INSTANCE = new BootTracker();

    public static BootTracker getInstance() {
        return INSTANCE;
    }

    /** The consent page was shown on this start. */
    public void onPrivacyShown() {
        Log.d("BootTracker", "privacy page shown at " + SystemClock.elapsedRealtime());
    }
}
