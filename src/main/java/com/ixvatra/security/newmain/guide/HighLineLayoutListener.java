/*
 * Fills in HighLineView's drawing data on its first layout pass. It removes the listener stored in
 * the view's globalLayoutListener field and decodes two bitmaps into the view. When the view has a
 * nonzero size, it also builds the highlight and background shapes and sets the title and
 * description strings.
 */
package com.ixvatra.security.newmain.guide;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.yh.android.speed.R;

class HighLineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HighLineView view;

    HighLineLayoutListener(HighLineView highLineView) {
        this.view = highLineView;
    }

    @Override
    public void onGlobalLayout() {
        // The API 16 check picks the removal method the running release provides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.view.globalLayoutListener);
        } else {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this.view.globalLayoutListener);
        }
        this.view.iconBitmap = BitmapFactory.decodeResource(this.view.getResources(), R.drawable.a35);
        this.view.arrowBitmap = BitmapFactory.decodeResource(this.view.getResources(), R.drawable.a32);
        // Shapes and texts can only be built once the view has been measured.
        if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            // The highlight shape is built around the current highlightTarget, so that field needs
            // its value before layout.
            this.view.highlightShape = this.view.buildHighlightShape(this.view.highlightTarget);
            this.view.backgroundShape = this.view.buildBackgroundShape();
            this.view.titleText = this.view.getResources().getString(R.string.b92);
            this.view.descriptionText = this.view.getResources().getString(R.string.b91);
        }
    }
}
