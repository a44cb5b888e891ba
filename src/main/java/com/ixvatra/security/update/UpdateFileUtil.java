package com.ixvatra.security.update;

import com.ixvatra.security.AppContextHolder;

import java.io.File;

/**
 * Where a downloaded update package is kept.
 */
public class UpdateFileUtil {

    public static String getApkPath() {
        // Inside the app's private files folder; the update folder itself is not created here.
        return new File(AppContextHolder.getContext().getFilesDir(), "update/update.apk").getPath();
    }
}
