package com.cm.floatwindow;

import android.view.View;

/**
 * The tip's skip button: closes the tip.
 */
class RootTipSkipClickListener implements View.OnClickListener {
    private final RootTipOverlay overlay;

    RootTipSkipClickListener(RootTipOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // The same dismiss as the timeout, so skipping just ends the tip early.
        overlay.dismiss();
    }
}
