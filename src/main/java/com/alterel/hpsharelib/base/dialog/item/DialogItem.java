package com.alterel.hpsharelib.base.dialog.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One part of a pop-up window's content: its own layout, laid out in the window's vertical
 * list with its own layout parameters.
 */
public abstract class DialogItem {
    private final Context context;

    public DialogItem(Context context) {
        this.context = context;
    }

    protected abstract int getChildLayoutId();

    public abstract LinearLayout.LayoutParams getLayoutParam();

    /** Inflates the item's layout and lets the item bind it. */
    public View createView() {
        // Inflated without a parent, so the root's layout params are dropped; getLayoutParam
        // supplies them instead.
        View view = LayoutInflater.from(context).inflate(getChildLayoutId(), null);
        onViewCreated(view);
        return view;
    }

    /**
     * Hook to bind the new view; does nothing by default.
     */
    protected void onViewCreated(View view) {
    }
}
