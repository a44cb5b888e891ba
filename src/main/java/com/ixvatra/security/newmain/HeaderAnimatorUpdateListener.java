package com.ixvatra.security.newmain;

import android.animation.ValueAnimator;

/**
 * Each frame of the header's snap animation gives the header its height.
 */
class HeaderAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final NewMainListView listView;

    HeaderAnimatorUpdateListener(NewMainListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must run on floats; an int animator fails this cast with
        // ClassCastException.
        listView.applyHeaderOffset((Float) animation.getAnimatedValue());
    }
}
