package com.alterel.base.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A row whose whole rectangle takes the click: the base of the list rows.
 */
public class RectClickRelativeLayout extends RelativeLayout {

    public RectClickRelativeLayout(Context context, AttributeSet attrs) {
        // The two-argument constructor is the one layout inflation calls.
        super(context, attrs);
    }
}
