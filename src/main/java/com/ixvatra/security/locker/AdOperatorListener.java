package com.ixvatra.security.locker;

import android.view.View;

import com.cm.plugincluster.ad.IAd;
import com.cm.plugincluster.ad.ui.IAdOperatorListener;
import com.ixvatra.security.locker.settings.LockerConfigHelper;
import com.ixvatra.security.main.report.LockerAdReport;

class AdOperatorListener implements IAdOperatorListener {
    final AdShowRunnable task;

    AdOperatorListener(AdShowRunnable task) {
        this.task = task;
    }

    public void onAdOperator(int operation, View view, IAd ad) {
        if (operation == 0) {
            LockerConfigHelper.setAdShowTime(0);
            this.task.activity.fetchAd();
            LockerAdReport.reportAction((byte) 8);
        }
    }
}
