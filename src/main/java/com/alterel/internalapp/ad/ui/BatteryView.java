package com.alterel.internalapp.ad.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery drawn filled to its charge level, in green, orange (below 50) or red (below 20);
 * each new level tells the callback its colour, so the page around it can take it.
 */
public class BatteryView extends View {

    public interface RefreshColorCallBack {
        void refreshColor(int color);
    }

    static final int COLOR_GOOD = 0xFF2DB36A;
    static final int COLOR_MIDDLE = 0xFFF0932B;
    static final int COLOR_LOW = 0xFFE5483D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int level = 100;
    private RefreshColorCallBack callBack;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshColorCallBack(RefreshColorCallBack callBack) {
        this.callBack = callBack;
    }

    /** level: 0 to 100. */
    public void setLevel(int level) {
        // Held to 0 to 100: 120 draws as 100 and -5 as 0.
        this.level = Math.max(0, Math.min(100, level));
        if (callBack != null) {
            // The callback gets the colour of the level after it is held in range.
            callBack.refreshColor(getColor());
        }
        invalidate();
    }

    int getColor() {
        // Each bound belongs to the upper band: 19 is red, 20 and 49 orange, 50 green.
        return level < 20 ? COLOR_LOW : level < 50 ? COLOR_MIDDLE : COLOR_GOOD;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both scale with the view: at 160×80 the stroke is 5 px and the cap 10 px wide, leaving a
        // body of 150.
        float stroke = getHeight() / 16f;
        float capWidth = getWidth() / 16f;
        float body = getWidth() - capWidth;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, body - stroke, getHeight() - stroke);
        canvas.drawRoundRect(rect, stroke * 2, stroke * 2, paint);
        paint.setStyle(Paint.Style.FILL);
        // The cap covers the middle third of the height.
        canvas.drawRect(body, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        float inset = stroke * 2.5f;
        // The fill sits 2.5 strokes inside the body: at 160×80 and level 50, inset 12.5 and width
        // (150 - 25) × 0.5 = 62.5.
        rect.set(inset, inset, inset + (body - 2 * inset) * level / 100f, getHeight() - inset);
        canvas.drawRect(rect, paint);
    }
}
