/*
 * Stand-in for the junk cleaner plugin's scan control. The plugin is not installed, so no scan
 * runs to hold back while the splash screen loads.
 */
package com.alterel.junk.util;

public class JunkUtils {

    /** Holds a running junk scan back while the splash screen loads. */
    public static void ControlWait() {
    }
}
