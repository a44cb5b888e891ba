package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The first step of the tip card's dot cycle: its dot is the active one.
 */
class FirstDotAnimatorListener extends AnimatorListenerAdapter {
    private final NewMainMoreFunctionTipCardView card;

    FirstDotAnimatorListener(NewMainMoreFunctionTipCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // This runs on start, not end, so the index is 0 before the first dot shows active.
        card.cycleIndex = 0;
        card.setFirstDotActive();
    }
}
