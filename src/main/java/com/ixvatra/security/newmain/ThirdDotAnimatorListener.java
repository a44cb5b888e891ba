package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The third step of the tip card's dot cycle: its dot is the active one.
 */
class ThirdDotAnimatorListener extends AnimatorListenerAdapter {
    private final NewMainMoreFunctionTipCardView card;

    ThirdDotAnimatorListener(NewMainMoreFunctionTipCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The index counts from 0, so 2 is the third step. It is set at the start, so it matches
        // the dot while the step plays.
        card.cycleIndex = 2;
        card.setThirdDotActive();
    }
}
