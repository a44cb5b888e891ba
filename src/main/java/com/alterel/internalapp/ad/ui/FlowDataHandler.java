/*
 * Moves the flow data monitor screen between its stages on the thread whose Looper was current
 * when this handler was built, since the no-argument Handler constructor binds to that Looper.
 * Each message code changes views of FlowDataMonitorActivity directly. Code 3 also starts a
 * ProgressPollThread that is given this handler, and codes other than 1 to 4 are ignored.
 */
package com.alterel.internalapp.ad.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.yh.android.speed.R;

class FlowDataHandler extends Handler {

    final FlowDataMonitorActivity activity;

    FlowDataHandler(FlowDataMonitorActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Codes 1 and 2 both leave the loading view hidden and the title, status and action
            // views shown. Code 2 also hides the progress layout and the first result child, and
            // it sets its own status and tip texts.
            case 1:
                activity.resultContainer.setVisibility(View.VISIBLE);
                activity.titleText.setVisibility(View.VISIBLE);
                activity.titleText.setText(R.string.b4u);
                activity.actionLayout.setVisibility(View.VISIBLE);
                activity.loadingView.setVisibility(View.GONE);
                activity.statusText.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.findViewById(R.id.yj).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.yh).setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.titleText.setVisibility(View.VISIBLE);
                activity.titleText.setText(R.string.b4u);
                activity.loadingView.setVisibility(View.GONE);
                activity.statusText.setVisibility(View.VISIBLE);
                activity.actionLayout.setVisibility(View.VISIBLE);
                activity.statusText.setText(activity.getString(R.string.b5b));
                activity.resultContainer.getChildAt(0).setVisibility(View.GONE);
                activity.tipTitleText.setText(R.string.b54);
                activity.tipContentText.setText(R.string.b58);
                break;
            case 3:
                activity.progressLayout.setVisibility(View.VISIBLE);

                new ProgressPollThread(this).start();

                activity.pollPending = false;
                break;
            // Code 4 redraws from activity.lastResult, so that field must be set before this
            // message is sent.
            case 4:
                activity.updateResult(activity.lastResult);
                break;
        }
    }
}
