package com.alterel.weather.sdk.news;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Once the share image is there, offers the page's share text.
 */
class ShareImageListener implements ImageLoader.ImageListener {
    final NewsWebActivity activity;

    ShareImageListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Shows nothing without a bitmap or a dialog, or while the activity is finishing, so no
        // dialog opens on a closing window.
        if (response.getBitmap() != null && activity.shareDialog != null && !activity.isFinishing()) {
            activity.shareDialog.show(activity, activity.getShareText());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
