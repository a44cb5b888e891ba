package com.alterel.ui.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The main header's content, scaled down as the header folds.
 */
public class MainPageAutoScaleLayout extends FrameLayout {
    private int scaleFactor = 1;

    public MainPageAutoScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scales about the point at (pivotX, pivotY), fractions of the size; factor set before. */
    public void setScale(float pivotX, float pivotY, float scale) {
        // Clamped at 0, since a negative scale would mirror the content. Example: scale 0.5 with
        // factor 2 gives 1.0.
        float value = Math.max(0f, scale * scaleFactor);
        // The pivot is taken from the current size, so it is 0,0 before layout.
        setPivotX(getWidth() * pivotX);
        setPivotY(getHeight() * pivotY);
        setScaleX(value);
        setScaleY(value);
    }

    public void setScaleFactor(int factor) {
        scaleFactor = factor;
    }
}
