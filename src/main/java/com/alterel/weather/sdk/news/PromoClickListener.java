package com.alterel.weather.sdk.news;

import android.view.View;

/**
 * A tap on the promo bar opens the news app's store page.
 */
class PromoClickListener implements View.OnClickListener {
    final NewsWebActivity activity;

    PromoClickListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same store page as the bar's download button.
        activity.openNewsIndiaStore();
    }
}
