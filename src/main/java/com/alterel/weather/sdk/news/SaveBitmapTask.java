package com.alterel.weather.sdk.news;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the share picture to its file (off the UI thread).
 */
class SaveBitmapTask implements Runnable {
    final NewsWebActivity activity;
    private final Bitmap bitmap;
    private final String path;

    SaveBitmapTask(NewsWebActivity activity, Bitmap bitmap, String path) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void run() {
        File file = new File(path);
        // Creates any missing folders; path must name a folder, since getParentFile() is null for
        // a bare file name.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // Only logged; nothing tells the activity that the write failed.
            NewsLog.log("save share picture failed: " + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // already written or failed
                }
            }
        }
    }
}
