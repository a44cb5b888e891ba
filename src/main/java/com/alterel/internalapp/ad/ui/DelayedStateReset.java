package com.alterel.internalapp.ad.ui;

/**
 * Shortly after a download is done, reads the stored state again, so the card takes the apk's
 * path and shows the install label.
 */
class DelayedStateReset implements Runnable {

    final RecommendCardBaseActivity.DownloadStateWatcher watcher;

    DelayedStateReset(RecommendCardBaseActivity.DownloadStateWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // Reads the shared instance, not the watcher, so it acts on whichever card is current and
        // does nothing when there is none.
        RecommendCardBaseActivity card = RecommendCardBaseActivity.instance;
        if (card != null) {
            card.isApkMissing(card.getAppPackageName());
        }
    }
}
