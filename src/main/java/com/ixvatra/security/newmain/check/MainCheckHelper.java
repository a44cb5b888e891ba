package com.ixvatra.security.newmain.check;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.main.MainStateChecker;

/**
 * What the main screen knows of the phone's junk: whether it was ever scanned or cleaned, and
 * whether that was so long ago that it should warn.
 */
public class MainCheckHelper {
    /** Days after the last scan or clean from which the header warns. */
    private static final long WARNING_AFTER = 3 * 24 * 60 * 60 * 1000L;

    public static boolean hasScanRecord() {
        // A time of 0 or less counts as never scanned.
        return MainStateChecker.getLastScanTime() > 0;
    }

    /** The junk cleaner was opened before. */
    public static boolean hasCleanRecord() {
        return ServiceConfigManager.getInstance().getJunkSizeForNewMainHeaderTime() > 0;
    }

    public static boolean isWarningNeeded() {
        // The later of the scan and the clean counts. With neither recorded, last is 0 or less,
        // the gap is huge and the warning is on.
        long last = Math.max(MainStateChecker.getLastScanTime(),
                ServiceConfigManager.getInstance().getJunkSizeForNewMainHeaderTime());
        return System.currentTimeMillis() - last >= WARNING_AFTER;
    }
}
