package com.alterel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixvatra.security.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of views for sharing: a view is drawn into a bitmap and saved as one JPEG file that
 * other apps can be handed.
 */
public class CameraUtils {

    /** Hears a snapshot being taken: before the view is drawn, and after the file is written. */
    public interface SnapCallback {
        void beforeSnap();

        void afterSnap(boolean saved);
    }

    /** Where the snapshot for sharing is kept. */
    public static String getShareSnapPath() {
        Context context = AppContextHolder.getContext();
        File dir = context.getExternalCacheDir();
        // The external cache, or the internal one when that is not mounted. One fixed name, so
        // each snapshot replaces the last.
        return new File(dir != null ? dir : context.getCacheDir(), "share_snap.jpg").getPath();
    }

    /**
     * Saves a picture of {@code view} at {@link #getShareSnapPath()}; false (and no file) when
     * the view has no size yet or the file can't be written.
     */
    public static boolean snapShare(View view, SnapCallback callback) {
        File file = new File(getShareSnapPath());
        // Deleted before the size check, so a skipped snapshot never leaves an older picture to be
        // shared.
        file.delete();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        // beforeSnap runs only when a picture is really taken, and afterSnap then always follows.
        if (callback != null) {
            callback.beforeSnap();
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // White first: JPEG has no alpha, so transparent parts of the view would turn dark.
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        boolean saved = false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // The bitmap is used only for this file, so its memory is freed at once.
            bitmap.recycle();
        }
        if (callback != null) {
            callback.afterSnap(saved);
        }
        return saved;
    }
}
