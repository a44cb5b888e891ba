package com.alterel.base.util.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A round button of the main screen's title bar: a picture with a red dot in its corner.
 */
public class HeadRedBtn extends FrameLayout {
    private final ImageView imageView;
    private final View redDot;

    public HeadRedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // Added first, so the dot added after it is drawn on top.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 8 dp; a density of 3 gives 24 pixels.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE5493C);
        redDot = new View(context);
        redDot.setBackgroundDrawable(dot);
        // END rather than RIGHT, so the dot moves to the left corner in right-to-left layouts.
        addView(redDot, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void hideRedDot() {
        // GONE frees the dot's space; nothing in this class shows it again.
        redDot.setVisibility(GONE);
    }

    public void setGiftBtnImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
