package com.alterel.ui.notificationtools.items.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.ixvatra.security.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One tile of the notification toolbar: its text and icon, whether it warns, whether it is shown,
 * its data (loaded by the toolbar, which reposts when it changed) and what a tap does.
 */
public abstract class BaseToolItem {

    /**
     * isTop is true for the problem text above the row and for a tile that is warning.
     */
    public abstract String getToolsText(boolean isTop);

    /** The icon drawn in the theme's colour; null for none. */
    public abstract Bitmap getToolsIconBitmap(NotificationToolTheme theme);

    public abstract int getToolsId();

    public void onClick() {
    }

    public void loadData() {
    }

    /**
     * Read right after loadData() on each refresh; true makes the toolbar post again.
     */
    public boolean hasDataChanged() {
        return false;
    }

    /**
     * For the problem items this decides whether the problem-state theme and text are shown.
     */
    public boolean isWarning() {
        return false;
    }

    /** Whether the phone can use the tile at all. */
    public boolean isSupported() {
        return true;
    }

    /** Whether the tile is shown now. */
    public boolean isAvailable() {
        return true;
    }

    protected String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    /**
     * The file of the icon (a drawable's name) in the colour ("#RRGGBB"), drawn and kept in the
     * app's files the first time it is asked for.
     */
    protected String getIconPath(String icon, String colorHex) {
        Context context = AppContextHolder.getContext();
        // There is one file per icon and colour, and the '#' is dropped from the name. For
        // example, "nt_junk" with "#2F6BD6" gives nt_junk_2F6BD6.png.
        File file = new File(new File(context.getFilesDir(), "tool_icons"), icon + "_" + colorHex.substring(1) + ".png");
        // Once written, the file is reused. A different colour gives a new file name rather than a
        // redraw.
        if (!file.exists()) {
            int resId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
            Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
            // When the drawable cannot be decoded, nothing is written, but the path is still
            // returned.
            if (source != null) {
                Bitmap tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                // SRC_IN keeps the source's alpha and replaces its colours with colorHex, so the
                // shape stays the same and only the colour changes.
                paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN));
                new Canvas(tinted).drawBitmap(source, 0, 0, paint);
                file.getParentFile().mkdirs();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        tinted.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    // A partly written file is removed so the next call draws it again instead of
                    // reusing it.
                    file.delete();
                }
            }
        }
        // The file may not exist when this returns.
        return file.getPath();
    }
}
