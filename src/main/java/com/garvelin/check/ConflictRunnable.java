package com.garvelin.check;

import android.os.Process;

/**
 * Ends this app's process once the closing screen has had a moment to go.
 */
class ConflictRunnable implements Runnable {
    static final long DELAY_MS = 500;

    ConflictRunnable(ConfCheckerActivity activity) {
    }

    @Override
    public void run() {
        try {
            // Sleeps on the thread running this; the 500 ms lets finish() take effect before the
            // kill.
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            // exit now
        }
        Process.killProcess(Process.myPid());
    }
}
