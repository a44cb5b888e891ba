package com.ixvatra.security.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * An icon glyph drawn as a drawable: its text in one colour, as high as the given size (dp) and
 * as wide as the text.
 */
public class IconFontUtil extends Drawable {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    private IconFontUtil(Context context, String text, int color, int sizeDp) {
        this.text = text;
        // Converts dp to pixels, rounding to the nearest: 15 dp at density 1.5 gives 22.5 + 0.5,
        // so 23.
        size = (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(color);
        // The glyph is 90% of the box height: a size of 23 gives text size 20.7.
        paint.setTextSize(size * 0.9f);
        // Centred on x, so draw passes the horizontal centre of the bounds.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static IconFontUtil create(Context context, String text, int color, int sizeDp) {
        return new IconFontUtil(context, text, color, sizeDp);
    }

    /**
     * The same as create, returned as a Drawable.
     */
    public static Drawable getIconDrawable(Context context, String text, int color, int sizeDp) {
        return create(context, text, color, sizeDp);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so the middle of the glyph lands on the centre. With ascent -20 and
        // descent 5, the baseline is the centre + 7.5.
        float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Rounded up so the measured text is never cut off.
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the glyph's pixels are painted; the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
