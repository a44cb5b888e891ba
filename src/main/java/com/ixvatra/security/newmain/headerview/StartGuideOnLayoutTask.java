package com.ixvatra.security.newmain.headerview;

/**
 * Has the clean header's guide animation start at the next layout.
 */
class StartGuideOnLayoutTask implements Runnable {
    private final CleanNewMainHeaderView header;

    StartGuideOnLayoutTask(CleanNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.getViewTreeObserver().addOnGlobalLayoutListener(header.globalLayoutListener);
    }
}
