package com.cm.plugincluster.alterel.util;

/**
 * Which junk size is asked for: the kind of junk and the app it belongs to.
 */
public class ParcelableJunkSizeInfo {
    public final int type;
    public final String pkgName;

    /**
     * Both fields are final and stored as given; pkgName may be null.
     */
    public ParcelableJunkSizeInfo(int type, String pkgName) {
        this.type = type;
        this.pkgName = pkgName;
    }
}
