package com.ixvatra.security.splash;

/**
 * Ends the splash view: stops its timeout and tells the splash screen it is done.
 */
class SplashSkipRunnable implements Runnable {
    private final SplashDefLayout layout;

    SplashSkipRunnable(SplashDefLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // The timeout is stopped first, so it cannot fire after the splash is done.
        layout.cancelTimeout();
        // The callback may not have been set yet.
        if (layout.callback != null) {
            layout.callback.onSplashFinished();
        }
    }
}
