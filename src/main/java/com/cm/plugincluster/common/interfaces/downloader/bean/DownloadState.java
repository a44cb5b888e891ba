package com.cm.plugincluster.common.interfaces.downloader.bean;

import android.net.Uri;

/**
 * Where a download stands. State codes as the callers read them: 0 not started, 1 and 2
 * downloading, 3 done, 4 and 7 paused, 5 failed, 8 app installed. Load and total are in bytes;
 * the path is the downloaded file, the uri the download's record.
 */
public class DownloadState {
    private final int state;
    private final long load;
    private final long total;
    private final String path;
    private final Uri uri;

    /**
     * Carries only a state code: load and total are 0, so the percent reads "0%", and path and uri
     * are null.
     */
    public DownloadState(int state) {
        this(state, 0L, 0L, null, null);
    }

    /**
     * No checks are made: a zero or negative total only makes the percent read "0%".
     */
    public DownloadState(int state, long load, long total, String path, Uri uri) {
        this.state = state;
        this.load = load;
        this.total = total;
        this.path = path;
        this.uri = uri;
    }

    public int getState() {
        return state;
    }

    public long getLoad() {
        return load;
    }

    public long getTotal() {
        return total;
    }

    /**
     * The part loaded as a text, "0%" to "100%"; "0%" while the total is unknown.
     */
    public String getPercent() {
        // Integer division rounds down: 1999 of 2000 bytes still reads "99%".
        return (total > 0 ? load * 100 / total : 0) + "%";
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
