package com.alterel.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button whose ground fills from the left as a download goes on; its text is drawn on top.
 * The progress drawable is drawn at level progress * 100, so a clip layer shows the part done.
 */
public class ProgressBtnView extends TextView {
    private Drawable progressDrawable;
    private int progress;

    public ProgressBtnView(Context context) {
        super(context);
    }

    public ProgressBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressDrawable(Drawable drawable) {
        progressDrawable = drawable;
        invalidate();
    }

    /** progress: 0 to 100. */
    public void setProgress(int progress) {
        // Clamped so that progress * 100 stays within the Drawable level range 0..10000. For
        // example, 150 becomes 100, which is level 10000 (full).
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ground is drawn before super.onDraw so the button's text ends up on top of it.
        if (progressDrawable != null) {
            progressDrawable.setBounds(0, 0, getWidth(), getHeight());
            progressDrawable.setLevel(progress * 100);
            progressDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
