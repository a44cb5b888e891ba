package com.ixvatra.security.newmain;

import android.view.View;

/**
 * A tool row's tap: the row (the view it presents) hands its tool to the listener.
 */
class ToolItemPresenter implements ToolItemView, View.OnClickListener {
    private final ToolItemView view;
    private OnToolBeanClickListener listener;
    private int position;
    private ToolBean bean;

    ToolItemPresenter(ToolItemView view) {
        this.view = view;
    }

    @Override
    public void bind(int position, ToolBean bean) {
        // Binding a reused row again replaces its position and tool, so a tap reports the latest
        // ones.
        this.position = position;
        this.bean = bean;
        ((View) view).setOnClickListener(this);
    }

    @Override
    public void setOnToolBeanClickListener(OnToolBeanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap before any bind, or with no listener set, does nothing.
        if (listener != null && bean != null) {
            listener.onToolBeanClick(position, bean);
        }
    }
}
