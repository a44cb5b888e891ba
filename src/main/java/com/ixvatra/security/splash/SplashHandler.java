package com.ixvatra.security.splash;

import android.os.Handler;
import android.os.Looper;

/**
 * The splash view's handler on the main thread; it runs what the view posts.
 */
class SplashHandler extends Handler {

    SplashHandler(SplashDefLayout layout) {
        // Bound to the main looper whatever thread makes it; the layout is not kept.
        super(Looper.getMainLooper());
    }
}
