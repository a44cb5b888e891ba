/*
 * Stand-in for the internal ad service's preloader. Its server cannot be reached here, so
 * there is nothing to preload.
 */
package com.alterel.internalapp.ad.ui;

public class InternalAdPreloader {
    private static final InternalAdPreloader INSTANCE = new InternalAdPreloader();

    public static InternalAdPreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
    }
}
