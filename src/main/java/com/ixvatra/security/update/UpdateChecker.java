package com.ixvatra.security.update;

/**
 * Hears how an update check a screen started ends, and is dropped with the screen.
 */
public abstract class UpdateChecker implements UpdateCallback {

    /** The screen is gone: nothing more is to be told. */
    public void onDestroy() {
    }
}
