package com.alterel.weather.sdk.news;

import com.alterel.base.widget.CmNetworkStateViewFlipper;

/**
 * A tap on the error view loads the page again.
 */
class RetryLoadCallback implements CmNetworkStateViewFlipper.RequestLoadCallback {
    final NewsWebActivity activity;

    RetryLoadCallback(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestLoad() {
        // The loading view first, so the error view goes before the new load starts.
        activity.showLoadingState();
        activity.loadUrl();
    }
}
