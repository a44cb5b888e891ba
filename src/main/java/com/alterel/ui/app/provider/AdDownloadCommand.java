package com.alterel.ui.app.provider;

import android.content.Context;

import com.alterel.ad.Ad;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cm.plugincluster.spec.CommandInvoker;

/**
 * The host's answer to the download command an ad click sends (context, download info, position,
 * the ad's app, ...): downloads the ad's app through the app's own downloads.
 * By the info's state: 1 and 2 go on, 4 and 7 resume, 3 installs, 5 starts again, 0 starts.
 */
public class AdDownloadCommand implements CommandInvoker {
    public static final int CMD_AD_DOWNLOAD = 1048656;

    @Override
    public Object invoke(Object... args) {
        // args: [0] context, [1] DownloadAppInfo, [3] the Ad; [2] is not read.
        Context context = (Context) args[0];
        DownloadState state = ((DownloadAppInfo) args[1]).getDownloadState();
        Ad ad = (Ad) args[3];
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        // Every other state, 1 and 2 among them, leaves the download as it is.
        switch (state.getState()) {
            case 0:
                helper.startDownload(context, ad.getPkg(), ad.getTitle(), ad.getPkgUrl());
                break;
            case 3:
                helper.installApk(context, state.getUri());
                break;
            case 4:
            case 7:
                helper.resumeDownload(context, state.getUri());
                break;
            case 5:
                // The failed row and its file go first, then a fresh download starts.
                helper.clearDownload(context, state.getUri());
                helper.startDownload(context, ad.getPkg(), ad.getTitle(), ad.getPkgUrl());
                break;
        }
        return null;
    }
}
