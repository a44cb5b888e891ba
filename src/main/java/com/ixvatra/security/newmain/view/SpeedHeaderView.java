package com.ixvatra.security.newmain.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed lines that stream past behind the memory arc of the speed header while it runs.
 */
public class SpeedHeaderView extends View {
    public final Controller controller = new Controller();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offset;

    public SpeedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White with alpha 0x55 of 0xFF; the stroke is 2 dp in pixels.
        paint.setColor(0x55FFFFFF);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing unless the lines run; stop clears the animator and redraws, so the lines
        // vanish.
        if (controller.animator == null) {
            return;
        }
        int width = getWidth();
        for (int i = 0; i < 6; i++) {
            // Six lines at 1/7 to 6/7 of the height, so none sits on the top or bottom edge.
            float y = getHeight() * (i + 1) / 7f;
            // Lines start a sixth of the width apart and wrap at the right edge. With width 600,
            // offset 0.5 and i 2: (300 + 200) % 600 = 500.
            float x = (offset * width + i * width / 6f) % width;
            // Each line is an eighth of the width long, so one that starts near the right edge
            // runs past it.
            canvas.drawLine(x, y, x + width / 8f, y, paint);
        }
    }

    /** Starts and stops the lines. */
    public class Controller implements ValueAnimator.AnimatorUpdateListener {
        ValueAnimator animator;

        public void start() {
            // Any running animator is cancelled first, so repeated starts never leave two running.
            stop();
            animator = ValueAnimator.ofFloat(0f, 1f);
            // One sweep across the width each second, repeated until stop.
            animator.setDuration(1000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
            animator.start();
        }

        public void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
                invalidate();
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            offset = (Float) animation.getAnimatedValue();
            invalidate();
        }
    }
}
