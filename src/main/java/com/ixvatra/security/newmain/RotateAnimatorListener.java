package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.alterel.base.util.concurrent.BackgroundThread;

/**
 * After a shake, the gift button shakes again some seconds later.
 */
class RotateAnimatorListener extends AnimatorListenerAdapter {
    private final NewMainFragment fragment;

    RotateAnimatorListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each end schedules the next shake 3000 ms later on the background thread, so the shakes
        // repeat for as long as they keep ending.
        BackgroundThread.postDelayed(fragment.rotateRunnable, 3000L);
    }
}
