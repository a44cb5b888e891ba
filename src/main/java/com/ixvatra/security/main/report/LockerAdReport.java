package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Rows of the lock screen's ad table (fetched, shown, closed...), handed to the analytics sink.
 */
public class LockerAdReport {
    private static final String TABLE = "cm_cn_locker_ad";

    public static void reportAction(byte action) {
        report((byte) 0, action);
    }

    public static void report(byte source, byte action) {
        InfocReporter.getInstance().reportData(TABLE, "source=" + source + "&action=" + action);
    }
}
