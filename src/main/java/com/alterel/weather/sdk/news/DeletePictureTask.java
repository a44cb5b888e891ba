package com.alterel.weather.sdk.news;

import com.alterel.hpsharelib.base.util.hash.Md5Util;
import com.alterel.net.db.DbPath;

import java.io.File;

/**
 * Removes the share picture kept for the page (off the UI thread).
 */
class DeletePictureTask implements Runnable {
    final NewsWebActivity activity;
    private final String url;

    DeletePictureTask(NewsWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // The same path SharePicPreloadListener writes: picture folder plus the MD5 of the URL. A
        // missing file is simply not deleted.
        new File(DbPath.getPictureParentDir() + Md5Util.getStringMd5(url)).delete();
    }
}
