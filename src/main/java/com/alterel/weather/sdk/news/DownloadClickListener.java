package com.alterel.weather.sdk.news;

import android.view.View;

/**
 * The promo bar's download button opens the news app's store page.
 */
class DownloadClickListener implements View.OnClickListener {
    final NewsWebActivity activity;

    DownloadClickListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same action as a tap on the bar itself (PromoClickListener).
        activity.openNewsIndiaStore();
    }
}
