/*
 * Stand-in for the promotion service, which would fetch the current promotions from its
 * server. The server cannot be reached here, so there is nothing to set up.
 */
package com.alterel.ui.promotion;

public class PromotionManager {
    private static final PromotionManager INSTANCE = new PromotionManager();

    public static PromotionManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
