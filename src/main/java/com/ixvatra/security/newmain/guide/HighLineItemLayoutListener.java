/*
 * Fills in HighLineItemView's drawing data on its first layout pass. It unregisters the listener
 * held in the view's globalLayoutListener field and decodes two bitmaps. If the view has a nonzero
 * size, it also builds the highlight and background shapes and loads the title and description
 * strings.
 */
package com.ixvatra.security.newmain.guide;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.yh.android.speed.R;

class HighLineItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HighLineItemView view;

    HighLineItemLayoutListener(HighLineItemView highLineItemView) {
        this.view = highLineItemView;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16; older releases offer only
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.view.globalLayoutListener);
        } else {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this.view.globalLayoutListener);
        }
        this.view.iconBitmap = BitmapFactory.decodeResource(this.view.getResources(), R.drawable.a31);
        this.view.arrowBitmap = BitmapFactory.decodeResource(this.view.getResources(), R.drawable.a33);
        // Shapes and texts can only be built once the view has been measured.
        if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            // Uses whatever highlightTarget holds at this moment.
            this.view.highlightShape = this.view.buildHighlightShape(this.view.highlightTarget);
            this.view.backgroundShape = this.view.buildBackgroundShape();
            this.view.titleText = this.view.getResources().getString(R.string.b94);
            this.view.descriptionText = this.view.getResources().getString(R.string.b93);
        }
    }
}
