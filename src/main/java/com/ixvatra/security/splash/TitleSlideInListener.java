package com.ixvatra.security.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the consent page's title has slid in, its content fades in.
 */
class TitleSlideInListener extends AnimatorListenerAdapter {
    private final SplashDefLayout layout;

    TitleSlideInListener(SplashDefLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the slide-in is cancelled, since a cancelled animator still ends.
        layout.fadeInContent();
    }
}
