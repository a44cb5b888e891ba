package com.alterel.hpsharelib.base.util.ui;

import android.graphics.Bitmap;

/**
 * Checks on bitmaps.
 */
public class BitmapUtil {

    /**
     * True when a kept bitmap can't be drawn into again: there is none, it was recycled, or it
     * was made immutable (newer Android does that to a bitmap posted in a notification).
     */
    public static boolean isInValidBitmap(Bitmap bitmap) {
        // The null check comes first so a null bitmap never gets a method call.
        return bitmap == null || bitmap.isRecycled() || !bitmap.isMutable();
    }
}
