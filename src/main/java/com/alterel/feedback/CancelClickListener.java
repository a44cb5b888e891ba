package com.alterel.feedback;

import android.content.DialogInterface;

/**
 * Bound to the category dialog's cancel button; nothing reaches the feedback listener.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final FeedBackData owner;
    final FeedBackDialogAdapter adapter;

    CancelClickListener(FeedBackData owner, FeedBackDialogAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Undoes the checks changed in the list while the dialog was open.
        adapter.applyCheckedPosition();
    }
}
