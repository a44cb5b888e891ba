package com.alterel.internalapp.ad.ui;

/**
 * Closes the card once the install has been handed on.
 */
class ActivityFinishTask implements Runnable {

    final RecommendCardBaseActivity activity;

    ActivityFinishTask(RecommendCardBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Finishes the card this task was built with.
        activity.finish();
    }
}
