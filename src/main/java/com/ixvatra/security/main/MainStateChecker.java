package com.ixvatra.security.main;

/**
 * Checks the phone's state for the main screen (junk scan, cleaning).
 */
public class MainStateChecker {
    /** True while a check runs; the main tabs do not switch meanwhile. */
    static volatile boolean busy;

    public static boolean isBusy() {
        return busy;
    }
}
