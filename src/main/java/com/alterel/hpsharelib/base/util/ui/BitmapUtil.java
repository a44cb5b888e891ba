package com.alterel.hpsharelib.base.util.ui;

import android.graphics.Bitmap;

/**
 * Checks on bitmaps.
 */
public class BitmapUtil {

    /** True when there is no bitmap to draw: none, or already recycled. */
    public static boolean isInValidBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }
}
