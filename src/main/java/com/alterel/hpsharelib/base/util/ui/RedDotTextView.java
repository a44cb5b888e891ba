package com.alterel.hpsharelib.base.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with a red dot in its top right corner, shown until the text is set back to normal.
 */
public class RedDotTextView extends TextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts false, so a new view shows the dot until setNormal(true) is called.
     */
    private boolean normal;

    public RedDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque colour given as ARGB with alpha FF.
        dotPaint.setColor(0xFFE5493C);
    }

    /** true: no red dot. */
    public void setNormal(boolean normal) {
        this.normal = normal;
        // The dot is drawn only in onDraw, so the view must be redrawn to show the change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!normal) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            // Centred one radius in from the top and right edges, so it touches both: 4 dp is 6 px
            // at density 1.5.
            canvas.drawCircle(getWidth() - radius, radius, radius, dotPaint);
        }
    }
}
