package com.ixvatra.security.locker;

import com.cm.plugincluster.ad.AdDelegate;
import com.cm.plugincluster.ad.IAd;
import com.cm.plugincluster.ad.ui.IAdView;
import com.ixvatra.security.locker.settings.LockerConfigHelper;
import com.ixvatra.security.main.report.LockerAdReport;

class AdShowRunnable implements Runnable {
    final CtwzActivity activity;
    private final IAd ad;

    AdShowRunnable(CtwzActivity activity, IAd iAd) {
        this.activity = activity;
        this.ad = iAd;
    }

    public void run() {
        this.ad.setShowType(32);
        IAdView iAdView = AdDelegate.getAdSdk().createAdView(BaseLockActivity.sInstance, this.ad, null, null);
        if (iAdView != null && iAdView.getView() != null) {
            iAdView.setAdOperatorListener(new AdOperatorListener(this));
            if (this.activity.mAdContainer != null) {
                this.activity.mAdContainer.removeAllViews();
                if (LockerConfigHelper.isTouchClickEnabled()) {
                    iAdView.cmdCommon("is_touch_click", true);
                }
                this.activity.mAdContainer.addView(iAdView.getView());
                LockerAdReport.reportAction((byte) 6);
                iAdView.show();
                this.activity.incrementAdShowCount();
            }
        }
    }
}
