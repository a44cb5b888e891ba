package com.ixvatra.security.splash;

/**
 * Completes a pending finish while the splash screen is in front; otherwise onResume does.
 */
class FinishWhenReadyRunnable implements Runnable {
    private final SplashAdActivity activity;

    FinishWhenReadyRunnable(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A splash screen that is not in front is left alone here.
        if (activity.isResumed) {
            activity.recycle();
        }
    }
}
