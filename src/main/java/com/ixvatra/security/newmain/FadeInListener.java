package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The tip card's tip has faded in.
 */
class FadeInListener extends AnimatorListenerAdapter {
    private final NewMainMoreFunctionTipCardView card;

    FadeInListener(NewMainMoreFunctionTipCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // expanded turns true only once the fade ends; fadeInStarted clears at the same moment.
        card.expanded = true;
        card.fadeInStarted = false;
    }
}
