package com.cm.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.cm.root.RootManager;
import com.cm.root.RootRequest;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * Shows a full-screen popup while a root request runs and relays the request's progress to its
 * handler as message codes.
 */
public class RootPopup {
	Handler handler = new RootPopupHandler(this);
	RootPopupListener listener = null;
	PopupWindow popup = null;
	boolean shown = false;
	private boolean unused = false;
	private boolean dismissed = false;
	private Activity activity = null;
	long startTime = 0L;
	private long startTimeRealtime = 0L;

	public RootPopup(Activity activity) {
		this.activity = activity;
	}

	final boolean isActivityFinishing() {
		return activity.isFinishing();
	}

	public boolean isShowing() {
		return (popup != null && popup.isShowing() && isShown());
	}

	public void dismiss() {
		if (popup != null)
			popup.dismiss();
		dismissed = true;
	}

	public boolean isShown() {
		return shown;
	}

	public void setListener(RootPopupListener listener) {
		this.listener = listener;
	}

	public void show(View anchor, boolean silent) {
		// If root is already granted, no request starts and no popup appears; code 2 goes to the
		// handler straight away.
		if (RootManager.getInstance().checkRoot()) {
			handler.sendEmptyMessage(2);
		} else {
			// Both clocks are taken just before the request starts: wall-clock time for the
			// package-visible field, elapsed realtime for the private one.
			this.startTime = System.currentTimeMillis();
			this.startTimeRealtime = SystemClock.elapsedRealtime();

			RootRequest rootChecker = new RootRequest();
			rootChecker.setSilent(silent);
			rootChecker.setCallback(new RootCheckCallback());
			rootChecker.start();

			// The popup is shown after the request starts, so a finishing activity, an earlier
			// dismiss() or a null anchor skips the popup but not the request.
			showPopup(anchor);
		}
	}

	private void showPopup(View anchor) {
		// Once dismissed is set nothing clears it, so this instance never shows a popup again.
		if (isActivityFinishing() || dismissed || anchor == null)
			return;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView = inflater.inflate(R.layout.l4, null);
		((TextView)customView.findViewById(R.id.agv)).setText(activity.getString(R.string.csa));
		// MATCH_PARENT both ways, so the popup fills its window.
		popup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setTouchable(true);
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		shown = true;
	}

	/**
	 * delaytime is not read; the popup shows at once whenever no popup is currently showing.
	 */
	public void showIfNeeded(View anchor, int delaytime, boolean silent) {
		if (popup == null || !popup.isShowing())
			show(anchor, silent);
	}

	private boolean isRecent(long realtime) {
		// The threshold is 2000 (2e3), compared as a double.
		return realtime <= 2e3;
	}

	private boolean isNarrowScreen() {
		return DimenUtils.getScreenWidth(AppContextHolder.getContext()) <= 500;
	}

	/**
	 * Forwards request events to the handler: steps by their own code, finish as 6, text as code 5
	 * carrying the string.
	 */
	private class RootCheckCallback implements RootRequest.Callback {

		@Override
		public void onStep(int step) {
			handler.sendEmptyMessage(step);
		}

		@Override
		public void onFinish() {
			handler.sendEmptyMessage(6);
		}

		@Override
		public void onMessage(String msg) {
			Message message = Message.obtain();
			message.what = 5;
			message.obj = msg;
			// Text messages are delayed 1000 ms when the screen width is at most 500, and 200 ms
			// otherwise.
			if (RootPopup.this.isNarrowScreen()) {
				handler.sendMessageDelayed(message, 1000L);
			} else {
				handler.sendMessageDelayed(message, 200L);
			}
		}
	}

	public interface RootPopupListener {
		void onStep(int step);

		void onMessage(String msg);

		void onFinish();
	}
}
