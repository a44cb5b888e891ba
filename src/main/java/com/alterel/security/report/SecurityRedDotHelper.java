package com.alterel.security.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports which security red dot the user clicked.
 */
public class SecurityRedDotHelper {

    public static void onRedDotClick() {
        report(1);
    }

    public static void onNeverScanClick() {
        report(2);
    }

    public static void onLongTimeNoScanClick() {
        report(3);
    }

    /**
     * Codes 1 to 3 identify the dot in the report; a new kind needs a new code.
     */
    private static void report(int dot) {
        InfocReporter.getInstance().reportData("cm_cn_security_reddot", "dot=" + dot);
    }
}
