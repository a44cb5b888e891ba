package com.alterel.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small stars over the header that twinkle for a while after a clean.
 */
public class TwinkleStarsContainerView extends View implements ValueAnimator.AnimatorUpdateListener {
    /** Star places, as fractions of the width and height. */
    private static final float[][] STARS = {{0.15f, 0.2f}, {0.3f, 0.55f}, {0.8f, 0.25f}, {0.7f, 0.6f}, {0.5f, 0.12f}};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private long startDelay;
    private float phase;

    public TwinkleStarsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    /** Starts twinkling after {@code delay} ms. */
    public void startTwinkle(long delay) {
        // Drops any running animator first, so only one animator drives phase.
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600L);
        // Runs 0→1→0 every 600 ms until stopAnimator cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setStartDelay(delay);
        animator.addUpdateListener(this);
        animator.start();
    }

    /** Stops twinkling {@code at} ms from now. */
    public void stopTwinkle(long at) {
        // at counts from this call, not from the end of the start delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimator();
            }
        }, at);
    }

    public void setStartDelay(int delay) {
        startDelay = delay;
    }

    /** Twinkles for {@code duration} ms, after the delay set before. */
    public void startTwinkling(int duration) {
        startTwinkle(startDelay);
        // Both timers start now, so the delay eats into the duration. For example, a delay of 300
        // and a duration of 1000 give about 700 ms of twinkling.
        stopTwinkle(duration);
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // With animator null and phase 0, the next onDraw draws no stars.
        phase = 0f;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        phase = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float radius = 2 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < STARS.length; i++) {
            // Even stars brighten while odd ones fade, with alpha going from 0 to 255.
            paint.setAlpha((int) (255 * (i % 2 == 0 ? phase : 1f - phase)));
            canvas.drawCircle(STARS[i][0] * getWidth(), STARS[i][1] * getHeight(), radius, paint);
        }
    }
}
