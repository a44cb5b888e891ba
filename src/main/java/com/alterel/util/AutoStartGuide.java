package com.alterel.util;

import android.app.Activity;

import com.alterel.base.util.ui.HeadRedBtn;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;

/**
 * Leads the user to allow the app to start with the phone. Which settings screen allows that
 * differs by phone maker; this build knows none, so it never leads there itself.
 */
public class AutoStartGuide {
    private static final AutoStartGuide INSTANCE = new AutoStartGuide();

    public static AutoStartGuide getInstance() {
        return INSTANCE;
    }

    /** The guide is due: auto start is not allowed yet and a maker's settings screen is known. */
    public boolean shouldGuide(Activity activity, int from) {
        // Always false in this build, whatever the activity or source, so callers never show the
        // guide.
        return false;
    }

    /**
     * Does nothing in this build.
     */
    public void guideAutoStartWithDialog(Activity activity, byte from) {
    }

    /** Auto start is allowed: the title bar's warning mark goes. */
    public void hideWarningIcon(HeadRedBtn button) {
        // A null button is skipped; the mark stays while the stored flag is off.
        if (button != null && ServiceConfigManager.getInstanse().getAutoStartPermissionOpen()) {
            button.hideRedDot();
        }
    }
}
