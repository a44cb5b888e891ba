package com.cm.plugincluster.alterel.ui.promotion;

/**
 * Told when the promotion card itself is tapped.
 */
public interface OnClickListenerForPromotionDialog {
    /**
     * Takes no arguments, so the listener has to know which card it was set on.
     */
    void onClick();
}
