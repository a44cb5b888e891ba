package com.ixvatra.security.newmain;

import com.ixvatra.security.event.EventTask;

/**
 * A permission may have changed: the header shows its state anew.
 */
class PermissionChangeTask extends EventTask {
    private final NewMainFragment fragment;

    PermissionChangeTask(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The header update goes through the fragment's handler, not the thread that runs this
        // task.
        fragment.handler.post(new HeaderUpdateRunnable(fragment, false));
    }
}
