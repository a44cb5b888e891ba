package com.ixvatra.security.newmain;

/**
 * Half a second after the screen is made: the page gets ready for its resumes and reports its
 * first showing.
 */
class ViewCreatedRunnable implements Runnable {
    private final NewMainFragment fragment;

    ViewCreatedRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // This runs later, so the activity may be gone by then; in that case nothing happens.
        if (!fragment.isActivityGone()) {
            fragment.prepare();
            fragment.reportFirstShow();
            fragment.cleanCloudStartup();
        }
    }
}
