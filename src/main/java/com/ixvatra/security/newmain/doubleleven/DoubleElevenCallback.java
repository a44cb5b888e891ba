package com.ixvatra.security.newmain.doubleleven;

/**
 * Hears of the festival skin of the main screen.
 */
public interface DoubleElevenCallback {
}
