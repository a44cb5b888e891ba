package com.alterel.ui.promotion;

import android.view.View;

/**
 * A tap on the card closes it and hands over to the play listener.
 */
class ViewClickListener implements View.OnClickListener {
    final PromotionDialog promotionDialog;

    ViewClickListener(PromotionDialog promotionDialog) {
        this.promotionDialog = promotionDialog;
    }

    @Override
    public void onClick(View v) {
        // Same order as closing: dismiss first, then call the play listener if there is one.
        promotionDialog.dialog.dismiss();
        if (promotionDialog.playClickListener != null) {
            promotionDialog.playClickListener.onClick();
        }
    }
}
