package com.ixvatra.security.splash;

/**
 * The splash view is done: the splash screen leaves as soon as it may.
 */
class SplashViewCallback implements SplashCallback {
    private final SplashAdActivity activity;

    SplashViewCallback(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashFinished() {
        // The screen leaves at once if in front, otherwise later.
        activity.finishWhenReady();
    }
}
