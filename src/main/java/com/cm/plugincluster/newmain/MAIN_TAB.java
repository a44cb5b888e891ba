package com.cm.plugincluster.newmain;

/**
 * The tabs of the main screen's tab bar.
 */
public enum MAIN_TAB {
    /**
     * Reordering the tabs changes the ordinal of every later tab.
     */
    MAIN,
    TOOLS,
    FIND,
    NEWS,
    USER,
    AD
}
