package com.alterel.ui.promotion;

import android.view.View;

/**
 * The close button closes the card and tells the close listener.
 */
class CloseClickListener implements View.OnClickListener {
    final PromotionDialog promotionDialog;

    CloseClickListener(PromotionDialog promotionDialog) {
        this.promotionDialog = promotionDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the listener runs with the card already closed. Without a listener,
        // the tap just closes the card.
        promotionDialog.dialog.dismiss();
        if (promotionDialog.closeListener != null) {
            promotionDialog.closeListener.onClose();
        }
    }
}
