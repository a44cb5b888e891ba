package com.ixvatra.security.newmain.shortcut.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports the main screen's permission guide: how often it was shown, and each permission
 * granted (1 phone, 2 read storage, 3 write storage, 4 location).
 */
public class PermissionStatReporter {

    public static void reportDialogShown(int times) {
        // Both reports use one event name and tell themselves apart by action 1 or 2.
        InfocReporter.getInstance().reportData("cm_cn_permission_guide", "action=1&times=" + times);
    }

    public static void reportPermissionGranted(int permission) {
        // permission is one of the codes listed above.
        InfocReporter.getInstance().reportData("cm_cn_permission_guide", "action=2&permission=" + permission);
    }
}
