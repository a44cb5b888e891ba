package com.ixvatra.security.newmain.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A first-run guide over the whole screen: the screen dimmed except round one view, an icon and
 * an arrow pointing at it, a title and a description. Its bitmaps, shapes and texts are made on
 * the first layout (see {@link HighLineLayoutListener}).
 */
public class HighLineView extends View {
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    Bitmap iconBitmap;
    Bitmap arrowBitmap;
    /** The highlighted view, or null for none. */
    View highlightTarget;
    RectF highlightShape;
    Path backgroundShape;
    String titleText;
    String descriptionText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighLineView(Context context, View target) {
        super(context);
        highlightTarget = target;
        globalLayoutListener = createLayoutListener();
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return new HighLineLayoutListener(this);
    }

    /** The target's bounds on this view, a little larger; empty without a target. */
    RectF buildHighlightShape(View target) {
        if (target == null || !target.isShown()) {
            return new RectF();
        }
        Rect bounds = new Rect();
        target.getGlobalVisibleRect(bounds);
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        float margin = 8 * getResources().getDisplayMetrics().density;
        return new RectF(bounds.left - origin[0] - margin, bounds.top - origin[1] - margin,
                bounds.right - origin[0] + margin, bounds.bottom - origin[1] + margin);
    }

    /** The whole view with a hole where the highlight is. */
    Path buildBackgroundShape() {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (highlightShape != null && !highlightShape.isEmpty()) {
            float radius = highlightShape.height() / 2;
            path.addRoundRect(highlightShape, radius, radius, Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundShape == null) {
            return;
        }
        paint.setColor(0xB3000000);
        canvas.drawPath(backgroundShape, paint);
        float density = getResources().getDisplayMetrics().density;
        float top = highlightShape.isEmpty() ? getHeight() / 3f : highlightShape.bottom + 8 * density;
        float centerX = getWidth() / 2f;
        if (arrowBitmap != null) {
            canvas.drawBitmap(arrowBitmap, centerX - arrowBitmap.getWidth() / 2f, top, null);
            top += arrowBitmap.getHeight() + 8 * density;
        }
        if (iconBitmap != null) {
            canvas.drawBitmap(iconBitmap, centerX - iconBitmap.getWidth() / 2f, top, null);
            top += iconBitmap.getHeight() + 8 * density;
        }
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * density);
        canvas.drawText(titleText, centerX, top + 20 * density, paint);
        paint.setTextSize(14 * density);
        canvas.drawText(descriptionText, centerX, top + 44 * density, paint);
    }
}
