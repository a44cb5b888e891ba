package com.alterel.base.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.main.MainActivity;

/**
 * Home-screen shortcuts that open a tab of the main screen.
 */
public class ShortCutHelper {
    /** The extra of a tab shortcut's intent: the tab type it opens. */
    public static final String EXTRA_TAB_TYPE = "shortcut_tab_type";

    /** A shortcut of this tab type, or with this name, is pinned on the launcher. */
    public static boolean isShortCutExistTab(String name, int type) {
        // Pinned shortcuts can be read only from API 25 on; below it the answer is always false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        ShortcutManager manager = AppContextHolder.getContext().getSystemService(ShortcutManager.class);
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            // Matches by id (type 2 gives "tab_2") or by label; name must not be null.
            if (info.getId().equals(tabId(type)) || name.equals(String.valueOf(info.getShortLabel()))) {
                return true;
            }
        }
        return false;
    }

    /** Asks the launcher to pin a shortcut that opens the main screen on the tab of this type. */
    public static void createShortcutTab(Context context, String name, int iconRes, int type) {
        // A shortcut's intent needs an action, so ACTION_MAIN is set even though the class is
        // given.
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .putExtra(EXTRA_TAB_TYPE, type);
        // The same id isShortCutExistTab looks for, so a pinned shortcut is found by its tab type.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, tabId(type))
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
        // No callback: nothing here learns whether the launcher, or the user, accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }

    private static String tabId(int type) {
        return "tab_" + type;
    }
}
