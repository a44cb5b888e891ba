package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The tip card's tip has faded out.
 */
class FadeOutListener extends AnimatorListenerAdapter {
    private final NewMainMoreFunctionTipCardView card;

    FadeOutListener(NewMainMoreFunctionTipCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // expanded turns false only once the fade ends; fadeOutStarted clears at the same moment.
        card.expanded = false;
        card.fadeOutStarted = false;
    }
}
