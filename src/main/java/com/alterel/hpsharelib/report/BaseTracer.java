package com.alterel.hpsharelib.report;

/**
 * Whether the app's traces are written (a debuggable build).
 */
public class BaseTracer {
    public static boolean DEBUG = false;
}
