package com.ixvatra.security.newmain;

import android.view.View;

/**
 * A tap on the tab tip (its button or its text) goes to the tab it tells of.
 */
class GuideTipClickListener implements View.OnClickListener {
    private final NewMainFragment fragment;

    GuideTipClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same action as GuideTabBtnClickListener, whichever view was tapped.
        fragment.onGuideTabClick();
    }
}
