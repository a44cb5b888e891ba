/*
 * Stand-in for the gift-box ad service. The ad server cannot be reached here: the gift box is
 * off, and a load ends with "no ad".
 */
package com.alterel.giftbox.manager;

import android.widget.FrameLayout;

import com.alterel.giftbox.GiftBoxBaseManager;

public class GiftBoxManager {
    private static final GiftBoxManager INSTANCE = new GiftBoxManager();

    public static boolean isEnabled() {
        return false;
    }

    public static GiftBoxManager getInstance() {
        return INSTANCE;
    }

    public boolean canShow(FrameLayout container) {
        return false;
    }

    public void loadAd(GiftBoxBaseManager.IResultCallBack callback) {
        callback.onResult(false);
    }

    public void release(FrameLayout small, FrameLayout large) {
    }
}
