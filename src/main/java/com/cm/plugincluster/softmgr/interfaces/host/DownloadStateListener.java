package com.cm.plugincluster.softmgr.interfaces.host;

import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;

/**
 * Told each time the download of the app it was registered for changes state.
 */
public interface DownloadStateListener {
    /**
     * The info carries no package name, so the registration decides which app it is for.
     */
    void stateChanged(DownloadAppInfo downloadAppInfo);
}
