package com.ixvatra.security.newmain.headerview;

import android.view.ViewTreeObserver;

/**
 * Starts the clean header's guide animation once the header is laid out (the animation reads
 * the views' places); the animation takes this listener away again.
 */
class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CleanNewMainHeaderView header;

    GuideLayoutListener(CleanNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        header.startGuideAnimation();
    }
}
