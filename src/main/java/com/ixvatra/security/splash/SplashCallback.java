package com.ixvatra.security.splash;

/**
 * Told by the splash view when it is done (consent given, or none needed) and the splash screen
 * may hand over to the next screen.
 */
public interface SplashCallback {
    /**
     * The splash screen may not be in front when this is called.
     */
    void onSplashFinished();
}
