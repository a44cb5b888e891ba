/*
 * Stand-in for the gift entry of the ad service. The ad server cannot be reached here, so no
 * entry is shown and its place stays hidden.
 */
package com.alterel.giftentry;

import android.view.View;
import android.widget.FrameLayout;

public class GiftEntryHelper {

    public static void show(FrameLayout container) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
