/*
 * Inflates a guide layout into itself and records the screen height in pixels, read from the
 * hosting Activity's default display, so it must be built with an Activity context. hide() does
 * nothing unless the view is visible; otherwise it clears any running animation, removes the view
 * from layout with GONE, and cancels the animator set when one is held.
 */
package com.ixvatra.security.newmain;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.yh.android.speed.R;

public class MainGuideView extends LinearLayout {
    private AnimatorSet animator;
    int screenHeight = 0;

    public MainGuideView(Context context) {
        super(context);
        initViews(context);
    }

    public MainGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.h1, this);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
    }

    Runnable hideRunnable = new HideMainGuideRunnable(this);

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            clearAnimation();
            setVisibility(View.GONE);
            if (null!=animator){
                animator.cancel();
            }
        }
    }
}
