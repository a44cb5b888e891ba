package com.alterel.hpsharelib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * Shows one of its children at a time, switching with the animator's animations.
 */
public class CmViewAnimator extends ViewAnimator {

    /**
     * The constructor with attributes lets the view be built from a layout file.
     */
    public CmViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
