package com.ixvatra.security.newmain;

/**
 * Hears of a tap on a tool of the tools tab.
 */
public interface OnToolBeanClickListener {

    /**
     * position is the row's index in the list; bean is that row's tool.
     */
    void onToolBeanClick(int position, ToolBean bean);
}
