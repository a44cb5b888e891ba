package com.ixvatra.security.splash;

import android.animation.AnimatorListenerAdapter;

/**
 * The consent page's title slide-out; nothing follows it.
 */
class TitleSlideOutListener extends AnimatorListenerAdapter {

    /**
     * The layout is not kept.
     */
    TitleSlideOutListener(SplashDefLayout layout) {
    }
}
