package com.alterel.applink;

import android.content.DialogInterface;

/**
 * "Not now": closes the recommendation.
 */
class RecommendCMXCancelListener implements DialogInterface.OnClickListener {
    final RecommendCMXActivity activity;

    RecommendCMXCancelListener(RecommendCMXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing the dialog alone would leave the recommendation screen open; finish closes it
        // too.
        dialog.dismiss();
        activity.finish();
    }
}
