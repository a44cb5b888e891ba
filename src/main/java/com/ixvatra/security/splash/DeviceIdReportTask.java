package com.ixvatra.security.splash;

import android.content.Context;
import android.provider.Settings;

import com.alterel.configmanager.CleanConfigManager;
import com.alterel.kinfoc.InfocReporter;
import com.ixvatra.security.AppContextHolder;

/**
 * Reports the device id once; afterwards the device counts as reported.
 */
class DeviceIdReportTask implements Runnable {
    /**
     * The layout is not kept.
     */
    DeviceIdReportTask(SplashDefLayout layout) {
    }

    @Override
    public void run() {
        Context context = AppContextHolder.getContext();
        // Read on whatever thread runs this task.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        InfocReporter.getInstance().reportData("cm_cn_device_id", "androidid=" + id);
        // Marked as reported once the report call returns, whatever it did.
        CleanConfigManager.getInstance(context).setDeviceReported(true);
    }
}
