package com.ixvatra.security.splash;

import com.alterel.pluginscommonlib.PluginLog;

/**
 * The splash ad did not come within its wait: the splash screen falls back to leaving.
 */
class SplashTimeoutRunnable implements Runnable {
    private final SplashAdActivity activity;

    SplashTimeoutRunnable(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PluginLog.i("SplashAdActivity", "splash ad timed out");
        // The same fallback as a failed native ad; the screen leaves through finishWhenReady.
        activity.fallbackTask.run();
    }
}
