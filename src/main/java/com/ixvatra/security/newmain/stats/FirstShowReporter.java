package com.ixvatra.security.newmain.stats;

import android.app.Activity;
import android.content.Intent;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports the main screen's first showing: how it was opened and from where.
 */
public class FirstShowReporter {
    /**
     * One shared instance, made when the class loads.
     */
    private static final FirstShowReporter INSTANCE = new FirstShowReporter();

    public static FirstShowReporter getInstance() {
        return INSTANCE;
    }

    public void report(Activity activity, Intent intent, int from) {
        // A missing intent, action or activity goes out as an empty value, not as the text "null".
        String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
        InfocReporter.getInstance().reportData("cm_cn_main_first_show", "from=" + from
                + "&action=" + action + "&screen=" + (activity != null ? activity.getLocalClassName() : ""));
    }
}
