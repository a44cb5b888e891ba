package com.alterel.weather.sdk.news;

import android.graphics.Bitmap;

import com.alterel.hpsharelib.base.util.hash.Md5Util;
import com.alterel.net.db.DbPath;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Keeps the page's share picture, once loaded, in the picture folder under the MD5 of its URL,
 * where the share reads it from.
 */
class SharePicPreloadListener implements ImageLoader.ImageListener {
    final NewsWebActivity activity;

    SharePicPreloadListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            // The path is the picture folder plus the MD5 of the request URL; DeletePictureTask
            // removes it, so both must hash the same URL.
            NewsWebActivity.onShareBitmapLoaded(activity, bitmap,
                    DbPath.getPictureParentDir() + Md5Util.getStringMd5(response.getRequestUrl()));
        }
    }

    /**
     * A failed load keeps no picture, and nothing retries it.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
