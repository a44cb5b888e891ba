package com.ixvatra.security.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speed-up dial of the start page.
 */
public class SpeedUpWatchView extends View {

    public SpeedUpWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the dial's animation. */
    public void release() {
        // clearAnimation stops only a view Animation, not property animators on this view.
        clearAnimation();
    }
}
