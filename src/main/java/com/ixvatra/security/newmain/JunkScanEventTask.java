package com.ixvatra.security.newmain;

import com.ixvatra.security.event.EventTask;

/**
 * Runs after the junk scan: the junk found is noted, and the header and cards show it.
 */
class JunkScanEventTask extends EventTask {
    private final NewMainFragment fragment;

    JunkScanEventTask(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The size is noted on this task's thread; the header and cards refresh later, through the
        // handler.
        fragment.onJunkSizeReady();
        fragment.handler.post(new HeaderUpdateRunnable(fragment, true));
    }
}
