package com.alterel.softmgr.activity;

/**
 * Closes the given screen whenever it runs.
 */
class FinishDelayedRunnable implements Runnable {
    final SoftwareMgrActivity activity;

    FinishDelayedRunnable(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
