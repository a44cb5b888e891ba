package com.ixvatra.security.newmain;

import android.app.Activity;
import com.ixvatra.security.main.tips.MainTipsView;

/**
 * The user closed the tip card: it folds away and the header moves up.
 */
class MainTipsLayoutCallback implements MainTipsView.TipsLayoutCallback {
    private final NewMainFragment fragment;

    MainTipsLayoutCallback(NewMainFragment fragment, Activity activity) {
        this.fragment = fragment;
    }

    @Override
    public void onTipsClosed() {
        fragment.showTipsAnimated();
    }
}
