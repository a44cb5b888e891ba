/*
 * On message code 0, opens the feedback screen from the web activity with custom transition
 * animations; the no-argument Handler constructor ties it to the looper of the thread that builds
 * it.
 */
package com.alterel.settings.ui;

import android.os.Handler;
import android.os.Message;

import com.alterel.feedback.FeedBackActivity;
import com.yh.android.speed.R;

class FeedbackHandler extends Handler {

    final LocalWebActivity activity;

    FeedbackHandler(final LocalWebActivity act) {
        super();
        activity = act;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Codes other than 0 match no case and are ignored.
        switch (msg.what) {
            // open the feedback page
            case 0:
                activity.startActivity(FeedBackActivity.createIntent(activity));
                activity.overridePendingTransition(R.anim.b0,
                        R.anim.b2);
                break;
        }
    }

}
