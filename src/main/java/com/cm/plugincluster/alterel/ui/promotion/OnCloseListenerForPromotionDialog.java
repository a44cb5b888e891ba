package com.cm.plugincluster.alterel.ui.promotion;

/**
 * Told when the promotion card's close button is tapped.
 */
public interface OnCloseListenerForPromotionDialog {
    /**
     * Takes no arguments, so the listener has to know which card it belongs to.
     */
    void onClose();
}
