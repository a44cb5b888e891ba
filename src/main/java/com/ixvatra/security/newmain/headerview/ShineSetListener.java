package com.ixvatra.security.newmain.headerview;

import android.animation.Animator;
import android.view.View;

/**
 * The whole shine (or guide) animation: notes in {@code state[0]} whether it repeats, and hides
 * the image when it ends or is cancelled.
 */
class ShineSetListener extends ShineStepListener {
    private final int[] state;

    ShineSetListener(View header, int[] state) {
        super(header);
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        state[0] = 0;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        state[0] = 1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setShineVisibility(View.GONE);
    }
}
