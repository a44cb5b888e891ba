package com.alterel.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Hidden gestures: a run of quick taps on a view.
 */
public class MultipleClickUtils {
    /** Taps in a run. */
    static final int CLICK_COUNT = 5;
    /** Longest pause between two taps of a run, in ms. */
    static final long CLICK_INTERVAL = 500;

    public interface OnMultipleClickListener {
        void onMultipleClick(View v);
    }

    /** Calls listener once the view is tapped CLICK_COUNT times in a row, each soon after the last. */
    public static void eggsClick(View view, final OnMultipleClickListener listener) {
        // Replaces any click listener the view had.
        view.setOnClickListener(new View.OnClickListener() {
            private int count;
            private long lastTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                // A pause longer than CLICK_INTERVAL starts a new run at 1. Example: taps at 0,
                // 400, 800 and 1400 ms count 1, 2, 3, 1.
                count = now - lastTime <= CLICK_INTERVAL ? count + 1 : 1;
                lastTime = now;
                if (count >= CLICK_COUNT) {
                    // Reset, so a sixth quick tap starts a new run rather than firing again.
                    count = 0;
                    listener.onMultipleClick(v);
                }
            }
        });
    }
}
