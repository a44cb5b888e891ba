/*
 * Keeps the drain fragment's download button in step with downloader events. Only events for
 * BatteryDoctorCardActivity.PKG are used, and each one copies its state into the fragment's
 * download info before the button is redrawn.
 */
package com.alterel.internalapp.ad.ui;

import com.cm.plugincluster.common.interfaces.downloader.DownLoadListener;
import com.cm.plugincluster.common.interfaces.downloader.bean.LoadEvent;
import com.yh.android.speed.R;

class DownloadEventListener implements DownLoadListener{

    final BatteryDoctorDrainFragment fragment;

    DownloadEventListener(BatteryDoctorDrainFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void stateChange(LoadEvent event) {
        // An event that arrives after the fragment has lost its download info or its activity is
        // dropped.
        if (BatteryDoctorCardActivity.PKG.equals(event.getPackageName()) && fragment.downloadInfo != null && fragment.hostActivity != null) {
            fragment.downloadInfo.setDownloadState(event.getState());
            fragment.updateDownloadView(fragment.downloadInfo, BatteryDoctorCardActivity.PKG, fragment.downloadButton, fragment.hostActivity.getString(R.string.rl), "", false);
        }
    }
}
