package com.alterel.hpsharelib.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of a pager.
 */
public class BannerIndicatorView extends LinearLayout {

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds one dot. */
    public void addMainTabInicator() {
        // 6 dp; at density 2.0 a dot is 12 px with 6 px on each side, so the dots sit 12 px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xCCFFFFFF);
        View view = new View(getContext());
        view.setBackgroundDrawable(dot);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        addView(view, params);
    }
}
