package com.alterel.softmgr.activity;

import android.view.View;

/**
 * The title (with its back arrow) leaves the screen.
 */
class TitleClickListener implements View.OnClickListener {
    final SoftwareMgrActivity activity;

    TitleClickListener(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaves at once, even while loading is still shown.
        activity.finish();
    }
}
