package com.cm.plugincluster.common.interfaces.downloader.bean;

/**
 * The download of one app as a screen shows it: its latest {@link DownloadState}.
 */
public class DownloadAppInfo {
    private DownloadState downloadState;

    public DownloadAppInfo(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * Throws NullPointerException, as do the percent getters, when the state given was null.
     */
    public int getState() {
        return downloadState.getState();
    }

    /** The part loaded, 0 to 100; 0 while the total is unknown. */
    public int getIntPercent() {
        long total = downloadState.getTotal();
        // Multiplied in long before dividing; 512 of 2048 bytes gives 25, rounded down.
        return total > 0 ? (int) (downloadState.getLoad() * 100 / total) : 0;
    }

    public String getPercent() {
        return downloadState.getPercent();
    }
}
