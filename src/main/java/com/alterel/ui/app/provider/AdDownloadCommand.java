package com.alterel.ui.app.provider;

import android.content.Context;

import com.alterel.ad.Ad;
import com.cm.plugincluster.spec.CommandInvoker;

/**
 * The host's answer to the download command an ad click sends (context, download info, position,
 * the ad's app, ...): downloads the ad's app through the app's own downloads.
 */
public class AdDownloadCommand implements CommandInvoker {
    public static final int CMD_AD_DOWNLOAD = 1048656;

    @Override
    public Object invoke(Object... args) {
        Ad ad = (Ad) args[3];
        DownloadManagerHelper.getInstance().startDownload((Context) args[0], ad.getPkg(), ad.getTitle(), ad.getPkgUrl());
        return null;
    }
}
