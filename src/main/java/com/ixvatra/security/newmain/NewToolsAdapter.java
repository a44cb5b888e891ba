package com.ixvatra.security.newmain;

/**
 * The rows of the tools tab.
 */
public class NewToolsAdapter {
    /** The user opened the tools tab in this run. */
    public static boolean toolsTabClicked;
}
