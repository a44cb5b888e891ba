package com.ixvatra.security.newmain;

import android.view.View;

/**
 * The tip card has folded away: it leaves the header.
 */
class TipsHideRunnable implements Runnable {
    private final NewMainFragment fragment;

    TipsHideRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may already be gone; the container is still hidden and the field cleared either
        // way.
        if (fragment.tipsView != null) {
            fragment.tipsContainer.removeView(fragment.tipsView);
        }
        fragment.tipsContainer.setVisibility(View.GONE);
        // Cleared last, so a second run only hides the container again.
        fragment.tipsView = null;
    }
}
