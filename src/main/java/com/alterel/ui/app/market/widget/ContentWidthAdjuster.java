/*
 * Before each draw of the wrapper's popup, sets the layout width of every child of the web content
 * container to the container's measured width. Any exception, such as a missing container, is
 * swallowed.
 */
package com.alterel.ui.app.market.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.yh.android.speed.R;

class ContentWidthAdjuster implements ViewTreeObserver.OnPreDrawListener {
	final MarketWebViewWrapper wrapper;
	
	ContentWidthAdjuster(MarketWebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }
	
	@Override
	public boolean onPreDraw() {
		try {
			if (wrapper.popupWindow != null) {
				View root = wrapper.popupWindow.getContentView();
				if (root != null) {
					ViewGroup webContentContainer = (ViewGroup) root.findViewById(R.id.rd);
					int childrenCount = webContentContainer.getChildCount();
					for (int i = 0; i < childrenCount; i++) {
						View childView = webContentContainer.getChildAt(i);
						ViewGroup.LayoutParams params = childView.getLayoutParams();
						params.width =  webContentContainer.getMeasuredWidth();
					}
				}
			}
		} catch (Exception e) {}

		// Returning true lets the pending draw go ahead.
		return true;
	}
}
