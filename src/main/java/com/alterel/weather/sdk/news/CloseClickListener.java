package com.alterel.weather.sdk.news;

import android.view.View;

/**
 * The close button leaves the page.
 */
class CloseClickListener implements View.OnClickListener {
    final NewsWebActivity activity;

    CloseClickListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Just finishes the activity; nothing is asked or saved first.
        activity.finish();
    }
}
