package com.alterel.ui.app.provider.download;

import android.content.Context;

import com.ixvatra.security.AppContextHolder;

/**
 * The user's download settings.
 */
public class DownloadSettings {

    /** Whether a toast tells that an install starts; on unless switched off. */
    public static boolean isInstallToastEnabled() {
        // A missing key reads as true, so the toast shows until install_toast is set to false.
        return AppContextHolder.getContext().getSharedPreferences("download_settings", Context.MODE_PRIVATE)
                .getBoolean("install_toast", true);
    }
}
