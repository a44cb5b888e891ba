package com.cm.plugincluster.common.interfaces.downloader.bean;

/**
 * A download of one package reached a new state.
 */
public class LoadEvent {
    private final String packageName;
    private final DownloadState state;

    /**
     * Immutable, so a later state comes as a new event. Neither argument is checked for null.
     */
    public LoadEvent(String packageName, DownloadState state) {
        this.packageName = packageName;
        this.state = state;
    }

    public String getPackageName() {
        return packageName;
    }

    public DownloadState getState() {
        return state;
    }
}
