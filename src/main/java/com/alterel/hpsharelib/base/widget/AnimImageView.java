package com.alterel.hpsharelib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A loading image that keeps turning while it is visible.
 */
public class AnimImageView extends ImageView {

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Becoming attached counts like a visibility change, so a view that starts visible also
        // starts turning.
        updateAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Runs after super, so getVisibility already holds the new value.
        updateAnimation();
    }

    private void updateAnimation() {
        if (getVisibility() == View.VISIBLE) {
            // A new animation each time; starting one replaces the running one, so repeated calls
            // never stack.
            Animation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn a second, and the linear interpolator keeps the speed even with no
            // pause between turns.
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            startAnimation(rotate);
        } else {
            clearAnimation();
        }
    }
}
