package com.alterel.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alterel.hpsharelib.base.util.system.MemoryInfo;

/**
 * An arc filled to the share of memory in use, the percentage in its middle, a unit after it and
 * a line of text below.
 */
public class PercentArcView extends View {

    /** Hears of the arc's animation. */
    public interface AnimatorListener {
    }

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String unitText = "%";
    private String itemText = "";

    public PercentArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnitText(String text) {
        unitText = text;
        invalidate();
    }

    public void setItemText(String text) {
        itemText = text;
        invalidate();
    }

    /** Memory in use now, in percent. */
    int getPercent() {
        return MemoryInfo.newInstance().getPercent();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn centred on the oval's edge, so insetting by its full width keeps it
        // inside the view.
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // A square of side min(width, height), centred across and set at the top. For example,
        // 300×200 gives size 200 and an oval from x = 50 + inset to x = 250 − inset.
        oval.set((getWidth() - size) / 2 + inset, inset, (getWidth() + size) / 2 - inset, size - inset);
        arcPaint.setColor(0x55FFFFFF);
        // Angles run clockwise from three o'clock, so starting at 135° with a 270° sweep leaves
        // the 90° gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(0xFFFFFFFF);
        // The filled part is 270° scaled by the percentage. For example, 40 % sweeps 108°.
        canvas.drawArc(oval, 135, 270 * getPercent() / 100f, false, arcPaint);
        textPaint.setTextSize(size / 4);
        // Putting the baseline size/12 below the middle sets the large digits roughly centred
        // vertically.
        canvas.drawText(getPercent() + unitText, getWidth() / 2f, size / 2 + size / 12, textPaint);
        textPaint.setTextSize(size / 12);
        canvas.drawText(itemText, getWidth() / 2f, size * 0.8f, textPaint);
    }
}
