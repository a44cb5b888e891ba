package com.alterel.softmgr.activity;

/**
 * The plugin could not be installed: the failure view with its retry button comes back.
 */
class InstallFailRunnable implements Runnable {
    final SoftwareMgrActivity activity;

    InstallFailRunnable(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set first, so the spinner's end does not hide the loading view a second time.
        activity.isDone = true;
        activity.hideLoading();
    }
}
