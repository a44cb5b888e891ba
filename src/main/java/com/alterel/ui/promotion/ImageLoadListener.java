package com.alterel.ui.promotion;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Puts the promotion image into the card once it has loaded.
 */
class ImageLoadListener implements ImageLoader.ImageListener {
    final PromotionDialog promotionDialog;
    private final ImageView icon;

    ImageLoadListener(PromotionDialog promotionDialog, ImageView icon) {
        this.promotionDialog = promotionDialog;
        this.icon = icon;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley may call at once with no bitmap while the load is still running. That call is
        // skipped, and a later call sets the image.
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
