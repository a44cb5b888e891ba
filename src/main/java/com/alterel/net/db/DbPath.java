package com.alterel.net.db;

import com.ixvatra.security.AppContextHolder;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class DbPath {

    /** The folder of the kept pictures, ending with '/'. */
    public static String getPictureParentDir() {
        // The folder is not created here; callers append a file name straight after the slash.
        return new File(AppContextHolder.getContext().getFilesDir(), "pictures").getPath() + "/";
    }
}
