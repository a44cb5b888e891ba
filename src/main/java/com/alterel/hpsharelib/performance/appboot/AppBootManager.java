package com.alterel.hpsharelib.performance.appboot;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times of the app's start-up steps, logged as they complete.
 */
public class AppBootManager {
    private static final String TAG = "AppBootManager";

    private static long sSplashDefFirstEnterTime;
    private static long sSplashDefOnResumeStartTime;
    private static long sMainOnCreateViewStartTime;

    /** The user passed the consent page for the first time. */
    public static void recordSplashDefActivityFirstEnter() {
        // elapsedRealtime counts from boot, sleep included, so differences are not moved by
        // changes to the clock.
        sSplashDefFirstEnterTime = SystemClock.elapsedRealtime();
        Log.d(TAG, "splash consent passed at " + sSplashDefFirstEnterTime);
    }

    public static void recordSplashDefActivityOnResumeStartTime() {
        sSplashDefOnResumeStartTime = SystemClock.elapsedRealtime();
    }

    public static void recordNewMainFragmentOnCreateViewStartTime() {
        sMainOnCreateViewStartTime = SystemClock.elapsedRealtime();
    }

    public static void recordNewMainFragmentOnCreateViewEndTime() {
        long now = SystemClock.elapsedRealtime();
        // If no start was recorded, the start is 0 and this prints the time since boot.
        Log.d(TAG, "main view built in " + (now - sMainOnCreateViewStartTime) + " ms");
        // Skipped when no splash resume was recorded since start-up or since resetData().
        if (sSplashDefOnResumeStartTime > 0) {
            Log.d(TAG, "splash to main view " + (now - sSplashDefOnResumeStartTime) + " ms");
        }
    }

    public static void resetData() {
        // Clears all three marks, so the next start-up is measured from fresh ones.
        sSplashDefFirstEnterTime = 0;
        sSplashDefOnResumeStartTime = 0;
        sMainOnCreateViewStartTime = 0;
    }
}
