package com.alterel.ui.notificationtools.util;

import android.content.res.Configuration;

import com.ixvatra.security.AppContextHolder;

/**
 * The phone's colour theme.
 */
class ColorThemeUtils {

    static boolean isNightMode() {
        int mode = AppContextHolder.getContext().getResources().getConfiguration().uiMode;
        // Only UI_MODE_NIGHT_YES counts; NIGHT_NO and NIGHT_UNDEFINED read as day.
        return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
