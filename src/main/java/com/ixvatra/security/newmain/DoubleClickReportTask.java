package com.ixvatra.security.newmain;

import com.alterel.kinfoc.InfocReporter;
import com.ixvatra.security.event.EventTask;

/**
 * Reports that the ads' double-click reporting is on.
 */
class DoubleClickReportTask extends EventTask {

    DoubleClickReportTask(NewMainFragment fragment) {
    }

    @Override
    public void run() {
        // Reports the same fixed action every run; nothing from the fragment goes in.
        InfocReporter.getInstance().reportData("cm_ad_doubleclick", "action=1");
    }
}
