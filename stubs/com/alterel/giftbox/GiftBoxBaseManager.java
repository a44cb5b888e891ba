/*
 * Stand-in for the gift-box ad service's base: only the callback type its callers use.
 */
package com.alterel.giftbox;

public class GiftBoxBaseManager {

    /** Told how loading the gift box's ad ended. */
    public interface IResultCallBack {
        void onResult(boolean hasAd);
    }
}
