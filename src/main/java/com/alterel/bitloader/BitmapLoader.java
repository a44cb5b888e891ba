package com.alterel.bitloader;

import android.content.pm.PackageManager;
import android.widget.ImageView;

/**
 * Puts pictures of apps into image views.
 */
public class BitmapLoader {
    /** Where the picture comes from. */
    public enum TaskType {
        /** The icon of an installed app, by package name. */
        INSTALLED_APK
    }

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final BitmapLoader INSTANCE = new BitmapLoader();

    public static BitmapLoader getInstance() {
        return INSTANCE;
    }

    /** Shows the app's icon; the view keeps its picture when the app is not installed. */
    public void loadDrawable(ImageView view, String packageName, TaskType type) {
        // The lookup runs on the calling thread.
        PackageManager pm = view.getContext().getPackageManager();
        try {
            view.setImageDrawable(pm.getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
    }
}
