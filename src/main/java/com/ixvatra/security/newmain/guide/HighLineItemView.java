package com.ixvatra.security.newmain.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The first-run guide for an item of the main list: a {@link HighLineView} with the list's own
 * icon, arrow and texts (see {@link HighLineItemLayoutListener}).
 */
public class HighLineItemView extends HighLineView {

    public HighLineItemView(Context context, View target) {
        super(context, target);
    }

    @Override
    ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return new HighLineItemLayoutListener(this);
    }
}
