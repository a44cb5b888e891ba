package com.ixvatra.security.newmain;

import android.os.Looper;

/**
 * Hides the guide tip; posted from the background thread, so it moves to the main thread first.
 */
class HideGuideTipRunnable implements Runnable {
    private final NewMainFragment fragment;

    HideGuideTipRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reposts itself to the fragment's handler when off the main thread; it hides only on the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fragment.handler.post(this);
            return;
        }
        fragment.hideGuideTip();
    }
}
