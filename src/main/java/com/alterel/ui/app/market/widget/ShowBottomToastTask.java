/*
 * Runnable that shows a fixed string resource as a bottom toast without logo, using the
 * LocalJSNotify's activity for both context and string.
 */
package com.alterel.ui.app.market.widget;

import com.alterel.hpsharelib.base.util.ui.ToastUtils;
import com.yh.android.speed.R;

class ShowBottomToastTask implements Runnable {
	final MarketWebViewWrapper.LocalJSNotify jsNotify;
	
	ShowBottomToastTask(MarketWebViewWrapper.LocalJSNotify jsNotify) {
		this.jsNotify = jsNotify;
	}
	
	@Override
	public void run() {
		ToastUtils.showToastBottomWithoutLogo(jsNotify.mActivity, jsNotify.mActivity.getString(R.string.b7u));
	}
}
