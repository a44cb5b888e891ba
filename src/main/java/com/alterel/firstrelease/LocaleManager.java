package com.alterel.firstrelease;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.ixvatra.security.AppContextHolder;

/**
 * Art and text of a first-release (launch partner) edition, looked up by resource name in the
 * app's resources for the current locale; null when this build carries none.
 */
public class LocaleManager {
    /**
     * Holds no state; every lookup goes through the app context.
     */
    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public Drawable getDrawable(String name) {
        int id = getId(name, "drawable");
        // getIdentifier gives 0 when this build has no resource of that name and type, which is
        // where the null comes from.
        return id != 0 ? AppContextHolder.getContext().getResources().getDrawable(id) : null;
    }

    public String getString(String name) {
        int id = getId(name, "string");
        return id != 0 ? AppContextHolder.getContext().getString(id) : null;
    }

    private static int getId(String name, String type) {
        Context context = AppContextHolder.getContext();
        Resources res = context.getResources();
        return res.getIdentifier(name, type, context.getPackageName());
    }
}
