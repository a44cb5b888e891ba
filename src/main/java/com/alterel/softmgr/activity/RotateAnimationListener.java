package com.alterel.softmgr.activity;

import android.view.animation.Animation;

/**
 * The loading spinner's turns: when they run out with no install result, the failure view shows.
 */
class RotateAnimationListener implements Animation.AnimationListener {
    final SoftwareMgrActivity activity;

    RotateAnimationListener(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // isLoading follows the animation only, not the install.
        activity.isLoading = true;
        // Each run of the spinner waits for a result of its own.
        activity.isDone = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isLoading = false;
        // isDone means an install result already set the view, so the end of the spin leaves it
        // alone.
        if (!activity.isDone) {
            activity.hideLoading();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
