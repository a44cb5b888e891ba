package com.alterel.feedback;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final FeedBackData owner;

    OkClickListener(FeedBackData owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button this is set on reports the checked index. Nothing
        // happens without a type listener.
        if (owner.feedBackTypeListener != null) {
            owner.feedBackTypeListener.checkType(owner.checkedIndex);
        }
    }
}
