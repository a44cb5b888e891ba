package com.yh.android.speed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a PNG of a dialog or window a test shows to target/screens/ (tests that call it run with
 * native graphics), like the start runner does for screens.
 */
public class ScreenShots {

    public static void save(View view, String name) throws IOException {
        if (view.getWidth() == 0) {
            // not laid out yet: give it the whole screen
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // This path is relative to the working directory the tests run in.
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap throws on a zero width or height, so a view that still measures 0 gives a
        // 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        try {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
