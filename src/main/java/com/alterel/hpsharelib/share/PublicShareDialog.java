package com.alterel.hpsharelib.share;

import android.app.Activity;

/**
 * Offers a text to the apps that take a share, through the system's chooser.
 */
public class PublicShareDialog {

    public void show(Activity activity, String text) {
        // Code 0 matches no row of the platform table, so the system's chooser always opens.
        ShareHelper.startShare(activity, 0, null, text, null);
    }
}
