package com.ixvatra.security.newmain;

import com.alterel.giftentry.GiftEntryHelper;

/**
 * Shows the gift entry in its place.
 */
class GiftBoxLoadRunnable implements Runnable {
    private final NewMainFragment fragment;

    GiftBoxLoadRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // giftBoxLayout is read when this runs, not when it is made.
        GiftEntryHelper.show(fragment.giftBoxLayout);
    }
}
