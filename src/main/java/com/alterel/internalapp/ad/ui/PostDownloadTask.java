package com.alterel.internalapp.ad.ui;

/**
 * Runs on the background thread once the apk is on disk: has the callback install it.
 */
class PostDownloadTask implements Runnable {

    final RecommendCardBaseActivity activity;

    PostDownloadTask(RecommendCardBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing happens when no callback was set.
        if (activity.callback != null) {
            activity.callback.install();
        }
    }
}
