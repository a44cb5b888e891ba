package com.ixvatra.security.locker;

import com.cm.plugincluster.ad.IAd;
import com.cm.plugincluster.ad.data.IAdDataErrorMsg;
import com.cm.plugincluster.ad.data.IAdFetchListener;
import com.cmcm.ad.data.dataProviderCoordinator.juhe.requestconfig.log.LogHelper;
import com.ixvatra.security.locker.settings.LockerConfigHelper;
import com.ixvatra.security.main.report.LockerAdReport;

import java.util.List;

class CtwzAdFetchListener extends IAdFetchListener {
    final CtwzActivity activity;

    CtwzAdFetchListener(CtwzActivity activity) {
        this.activity = activity;
    }

    public void onAdFetchSuccess(List<IAd> list) {
        if (list == null || list.isEmpty()) {
            this.activity.fetchBackupAd();
            return;
        }
        LogHelper.d("Plugged_locker", "[fetchAd] 广告异步回调成功");
        LockerConfigHelper.setAdShowTime(System.currentTimeMillis());
        LockerAdReport.report((byte) 5, (byte) 7);
        this.activity.showAd(list.get(0));
    }

    public void onAdFetchFail(IAdDataErrorMsg iAdDataErrorMsg) {
        LogHelper.d("Plugged_locker", "[fetchAd] 广告异步回调失败");
        this.activity.fetchBackupAd();
    }
}
