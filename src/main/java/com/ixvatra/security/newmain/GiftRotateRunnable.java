package com.ixvatra.security.newmain;

import android.os.Looper;

/**
 * Shakes the gift button again, unless that was stopped; it moves to the main thread first.
 */
class GiftRotateRunnable implements Runnable {
    private final NewMainFragment fragment;

    GiftRotateRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Off the main thread it reposts itself to the fragment's handler, and checks
        // rotateStopped only there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fragment.handler.post(this);
            return;
        }
        if (!fragment.rotateStopped) {
            fragment.startRotateAnimation();
        }
    }
}
