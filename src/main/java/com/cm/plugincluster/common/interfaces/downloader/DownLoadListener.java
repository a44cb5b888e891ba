package com.cm.plugincluster.common.interfaces.downloader;

import com.cm.plugincluster.common.interfaces.downloader.bean.LoadEvent;

/**
 * Told each time a download changes state.
 */
public interface DownLoadListener {
    /**
     * The event names the package, so one listener can tell several downloads apart.
     */
    void stateChange(LoadEvent event);
}
