package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The list is back in its place after pulling past its end: its listeners are told.
 */
class HeaderAnimatorEndListener extends AnimatorListenerAdapter {
    private final NewMainListView listView;

    HeaderAnimatorEndListener(NewMainListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also called after a cancel, since Animator ends after cancelling; the listeners are told
        // either way.
        listView.notifyHeaderReset();
    }
}
