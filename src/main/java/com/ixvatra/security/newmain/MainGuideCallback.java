package com.ixvatra.security.newmain;

import com.ixvatra.security.newmain.guide.GuideHelper;

/**
 * A first-run guide was taken away: the next one may show.
 */
class MainGuideCallback implements GuideHelper.GuideCallback {
    private final NewMainFragment fragment;

    MainGuideCallback(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuideDismiss() {
        // Every dismissal asks for the next tip, so the guides show one after another.
        fragment.showGuideTip();
    }
}
