package com.ixvatra.security.newmain.headerview;

import android.view.ViewTreeObserver;

/**
 * Starts the speed header's sweep animation once the header is laid out; the animation takes
 * this listener away again.
 */
class SweepLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SpeedNewMainHeaderView header;

    SweepLayoutListener(SpeedNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        header.startSweepAnimation();
    }
}
