package com.ixvatra.security.splash;

/**
 * No splash ad: the splash screen leaves as soon as it may.
 */
class SplashFallbackRunnable implements Runnable {
    private final SplashAdActivity activity;

    SplashFallbackRunnable(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The same exit as when the splash view is done.
        activity.finishWhenReady();
    }
}
