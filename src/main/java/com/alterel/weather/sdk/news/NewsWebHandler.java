package com.alterel.weather.sdk.news;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Hides the progress bar shortly after the page reached 100 %
 * ({@link NewsWebActivity#HIDE_PROGRESSBAR}).
 */
class NewsWebHandler extends Handler {
    final NewsWebActivity activity;

    NewsWebHandler(NewsWebActivity activity) {
        // The main looper, so the bar is only touched on the UI thread whichever thread builds the
        // handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null bar drops the message.
        if (msg.what == NewsWebActivity.HIDE_PROGRESSBAR && activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
