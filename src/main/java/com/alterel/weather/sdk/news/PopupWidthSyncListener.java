/*
 * Pre-draw listener added to the menu popup's content view by createMenuPopup. Before each draw it
 * sets every child of the menu container to the container's measured width, so all items share one
 * width. Any exception, such as a missing container, is ignored, and returning true lets the draw
 * go ahead.
 */
package com.alterel.weather.sdk.news;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.yh.android.speed.R;

class PopupWidthSyncListener implements ViewTreeObserver.OnPreDrawListener {
    final NewsWebActivity activity;

    PopupWidthSyncListener(final NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // stretch every menu item to the width of the menu container
        try {
            if (activity.menuPopup != null) {
                View contentView = activity.menuPopup.getContentView();
                if (contentView != null) {
                    ViewGroup parent = (ViewGroup) contentView.findViewById(R.id.rd);
                    int measuredWidth = parent.getMeasuredWidth();
                    int cnt = parent.getChildCount();
                    for (int i = 0; i < cnt; i++) {
                        View currView = parent.getChildAt(i);
                        currView.getLayoutParams().width = measuredWidth;
                    }
                }
            }
        } catch (Exception e) {

        }
        return true;
    }
}
