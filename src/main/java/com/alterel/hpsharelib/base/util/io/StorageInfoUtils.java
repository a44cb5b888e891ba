package com.alterel.hpsharelib.base.util.io;

import android.os.Environment;

/**
 * The phone's own storage.
 */
public class StorageInfoUtils {

    /** The data partition, where apps and their data live. */
    public static StorageInfo getDeviceStorageInfo() {
        // The data partition, not the shared storage volume.
        return new StorageInfo(Environment.getDataDirectory());
    }
}
