package com.alterel.hpsharelib.base.util.io;

import android.os.StatFs;

import java.io.File;

/**
 * Size and free space of one storage volume, in bytes.
 */
public class StorageInfo {
    public long allSize;
    public long freeSize;

    /** The volume holding {@code path}, read with StatFs. */
    public StorageInfo(File path) {
        // getTotalBytes and getAvailableBytes need API 18; available space leaves out blocks only
        // the system may use.
        StatFs stat = new StatFs(path.getPath());
        allSize = stat.getTotalBytes();
        freeSize = stat.getAvailableBytes();
    }
}
