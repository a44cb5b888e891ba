package com.ixvatra.security.update;

/**
 * Told the outcome of an update check.
 */
public interface UpdateCallback {
    void onCheckFinished(boolean hasUpdate);
}
