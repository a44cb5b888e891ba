package com.ixvatra.security.splash;

import android.view.GestureDetector;

/**
 * Gestures on the splash view; none of them does anything.
 */
class SplashGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * The layout is not kept; every gesture keeps the default handling, which reports none as
     * handled.
     */
    SplashGestureListener(SplashDefLayout layout) {
    }
}
