package com.ixvatra.security.newmain.headerview;

import android.view.ViewTreeObserver;

/**
 * Starts the clean header's guide animation once the header is laid out (the animation reads
 * the views' places); the animation takes this listener away again.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CleanNewMainHeaderView header;

    HeaderLayoutListener(CleanNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        header.startGuideAnimation();
    }
}
