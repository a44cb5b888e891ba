package com.ixvatra.security.newmain;

import android.os.MessageQueue;

/**
 * Once the resumed screen is idle, its visit is reported.
 */
class ResumeIdleHandler implements MessageQueue.IdleHandler {
    private final NewMainFragment fragment;

    ResumeIdleHandler(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean queueIdle() {
        fragment.reportFirstVisit();
        // false removes this handler after one run, so each adding reports only once.
        return false;
    }
}
