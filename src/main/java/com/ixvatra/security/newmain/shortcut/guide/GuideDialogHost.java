package com.ixvatra.security.newmain.shortcut.guide;

import android.app.Activity;

/**
 * A guide a screen shows: first asked whether it may show now, then shown.
 */
public interface GuideDialogHost {

    /**
     * Asked first; false means the guide is not to be shown now.
     */
    boolean tryShow(Activity activity);

    void show(Activity activity);
}
