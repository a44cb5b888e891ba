package com.alterel.applink;

import android.content.DialogInterface;

import com.alterel.hpsharelib.base.util.net.NetworkUtil;

/**
 * "Try it": opens the recommended app's download page in the browser and closes the
 * recommendation.
 */
class RecommendCMXConfirmListener implements DialogInterface.OnClickListener {
    /**
     * One fixed page, whichever app is recommended.
     */
    static final String DOWNLOAD_PAGE = "http://www.vendor-home.example/alterel/";

    final RecommendCMXActivity activity;

    RecommendCMXConfirmListener(RecommendCMXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The page is opened before the activity finishes, while it is still a live context to
        // start from.
        NetworkUtil.openWebsite(activity, DOWNLOAD_PAGE);
        dialog.dismiss();
        activity.finish();
    }
}
