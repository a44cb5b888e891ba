package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The tip card's dot cycle starts over when it ends.
 */
class TipSequenceListener extends AnimatorListenerAdapter {
    private final NewMainMoreFunctionTipCardView card;

    TipSequenceListener(NewMainMoreFunctionTipCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any end restarts the set, including the end that cancel() also causes. Only removing
        // this listener stops the loop.
        card.animatorSet.start();
    }
}
