package com.alterel.internalapp.ad.ui;

import android.net.TrafficStats;

/**
 * Reads the mobile data counters once a second while the page lives: the first reading shows
 * the result (1), or the tips (2) when the phone counts no mobile data; each later one stores
 * the new figures and has them redrawn (4).
 */
class ProgressPollThread extends Thread {

    final FlowDataHandler handler;

    ProgressPollThread(FlowDataHandler handler) {
        this.handler = handler;
        // A daemon thread never keeps the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        FlowDataMonitorActivity activity = handler.activity;
        long used = readMobileBytes();
        // An unsupported counter gives -1 and no traffic gives 0; both show the tips and end the
        // thread.
        if (used <= 0) {
            handler.sendEmptyMessage(2);
            return;
        }
        activity.lastResult = new long[] {used, 0};
        // The figures are stored and 4 is sent before 1, so the result shows with numbers already
        // in place.
        handler.sendEmptyMessage(4);
        handler.sendEmptyMessage(1);
        // Checked once a round, so one more reading can come after the page closes.
        while (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            long now = readMobileBytes();
            // The speed is the difference of two readings a second apart: 5,000,000 then 5,120,000
            // gives 120,000; it never goes below 0 when the counter drops.
            activity.lastResult = new long[] {now, Math.max(0, now - used)};
            used = now;
            handler.sendEmptyMessage(4);
        }
    }

    private static long readMobileBytes() {
        long rx = TrafficStats.getMobileRxBytes();
        long tx = TrafficStats.getMobileTxBytes();
        return rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED ? -1 : rx + tx;
    }
}
