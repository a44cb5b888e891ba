package com.alterel.feedback;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FeedBackData owner;
    final FeedBackDialogAdapter adapter;

    ConfirmClickListener(FeedBackData owner, FeedBackDialogAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FeedBackDataBean bean = adapter.getCheckedItem();
        // Nothing is sent when no row is checked or no listener is set.
        if (bean != null && owner.feedBackListener != null) {
            owner.feedBackListener.checkData(bean);
        }
    }
}
