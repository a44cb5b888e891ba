package com.ixvatra.security.util;

import com.ixvatra.security.AppContextHolder;

import java.io.File;

/**
 * Images kept as files in the app's cache folder, one file per address.
 */
public class ImageFileCache {
    /**
     * The folder lives under the app's cache directory, so the system may clear these files.
     */
    private static final String DIR = "image_cache";

    public ImageFileCache() {
        new File(AppContextHolder.getContext().getCacheDir(), DIR).mkdirs();
    }

    /** The file an image from this address is kept in. */
    public static String getCachePath(String url) {
        File dir = new File(AppContextHolder.getContext().getCacheDir(), DIR);
        // The file is named by the address's hash in unsigned hex, so a hash of -1 gives
        // "ffffffff". Addresses with equal hashes share one file.
        return new File(dir, Integer.toHexString(url.hashCode())).getPath();
    }

    public static boolean isCached(String url) {
        return new File(getCachePath(url)).isFile();
    }
}
