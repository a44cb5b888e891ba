package com.ixvatra.security.newmain;

import com.alterel.giftbox.GiftBoxBaseManager;

/**
 * The gift box's ad has loaded: its tip may show.
 */
class GiftBoxResultCallback implements GiftBoxBaseManager.IResultCallBack {
    private final NewMainFragment fragment;

    GiftBoxResultCallback(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean hasAd) {
        // Without an ad nothing happens, and the tip stays as it was.
        if (hasAd) {
            fragment.showGiftBoxTip();
        }
    }
}
