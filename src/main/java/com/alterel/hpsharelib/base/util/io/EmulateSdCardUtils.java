package com.alterel.hpsharelib.base.util.io;

import android.os.Environment;

/**
 * Whether the "SD card" is only emulated on the data partition, so both show the same space.
 */
public class EmulateSdCardUtils {
    /**
     * Read once when the class loads; later changes are not seen.
     */
    public static boolean s_bSdcardDataSame = Environment.isExternalStorageEmulated();
}
