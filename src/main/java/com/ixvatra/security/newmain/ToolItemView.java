package com.ixvatra.security.newmain;

/**
 * A row of the tools tab: shows a tool and tells a listener of its taps.
 */
public interface ToolItemView {

    /**
     * May be called again on a reused row, with another tool.
     */
    void bind(int position, ToolBean bean);

    void setOnToolBeanClickListener(OnToolBeanClickListener listener);
}
