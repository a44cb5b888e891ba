package com.ixvatra.security.splash;

/**
 * Posted a while after the splash started: when by then no ad is shown or requested, the splash
 * falls back to leaving.
 */
class FallbackCheckRunnable implements Runnable {
    private final SplashAdActivity activity;

    FallbackCheckRunnable(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If an ad is shown or a request is still out, another path ends the splash.
        if (!activity.isAdShown && !activity.isAdRequested) {
            activity.fallbackTask.run();
        }
    }
}
