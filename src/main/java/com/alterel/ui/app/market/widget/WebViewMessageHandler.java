/*
 * Runs a wrapper action chosen by the message's what code: 0 opens feedback with a custom
 * transition, 1 runs the CN action when ConflictCommons.isCNVersion() is true, 2 opens the URL in
 * the message object, 3 runs the JS action, 4 hides the overlay and 6 finishes the activity. Other
 * codes do nothing.
 */
package com.alterel.ui.app.market.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alterel.feedback.FeedBackActivity;
import com.alterel.hpsharelib.base.util.system.ConflictCommons;
import com.yh.android.speed.R;

class WebViewMessageHandler extends Handler {
    final MarketWebViewWrapper wrapper;
    WebViewMessageHandler(MarketWebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (wrapper.context != null) {
				wrapper.context.startActivity(FeedBackActivity.createIntent(wrapper.context));
				Activity activity = wrapper.getActivity();
				if (activity != null) {
					// Set right after startActivity, since the transition applies to that start.
					activity.overridePendingTransition(R.anim.b0, R.anim.b2);
				}
			}
			break;
		case 1:
			if (ConflictCommons.isCNVersion()) {
				wrapper.handleCnAction();
			}
			break;
		case 2:
			// The object must be a String, or the cast throws.
			String url = (String)msg.obj;
			wrapper.openUrl(url);
			break;
		case 3:
			wrapper.handleJsAction();
			break;
        case 4:
            if(wrapper.overlayView!=null){
                wrapper.overlayView.setVisibility(View.GONE);
            }
            break;
        case 6: {
            Activity activity = wrapper.getActivity();
            if(activity!=null){
                activity.finish();
            }
        }
        default:
            break;
		}		
	}
}
