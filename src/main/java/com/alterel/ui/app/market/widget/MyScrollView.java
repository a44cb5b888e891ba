package com.alterel.ui.app.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A sideways-scrolling row of items.
 */
public class MyScrollView extends HorizontalScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts px pixels between neighbouring items of the row. */
    public void setItemMargin(int px) {
        // An empty scroll view has no row to space.
        if (getChildCount() == 0) {
            return;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        // Starts at 1, so the first item keeps its own left margin. Every item's layout params
        // must be MarginLayoutParams, or the cast throws.
        for (int i = 1; i < row.getChildCount(); i++) {
            ((MarginLayoutParams) row.getChildAt(i).getLayoutParams()).leftMargin = px;
        }
        requestLayout();
    }
}
