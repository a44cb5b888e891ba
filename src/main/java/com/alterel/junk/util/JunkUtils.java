package com.alterel.junk.util;

/**
 * Helpers of the junk cleaner.
 */
public class JunkUtils {

    /**
     * Holds a running junk scan back while the splash screen loads; the scan engine belongs to
     * the junk cleaner plugin, which is not installed, so no scan runs to hold back.
     */
    public static void ControlWait() {
    }
}
