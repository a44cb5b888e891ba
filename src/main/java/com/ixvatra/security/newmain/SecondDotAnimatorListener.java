package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The second step of the tip card's dot cycle: its dot is the active one.
 */
class SecondDotAnimatorListener extends AnimatorListenerAdapter {
    private final NewMainMoreFunctionTipCardView card;

    SecondDotAnimatorListener(NewMainMoreFunctionTipCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The index counts from 0, so 1 is the second step. It is set at the start, so it matches
        // the dot while the step plays.
        card.cycleIndex = 1;
        card.setSecondDotActive();
    }
}
