package com.alterel.pluginscommonlib;

/**
 * Helpers the plugins share with the host.
 */
public class PluginCommonUtils {

    /**
     * Whether a screen over the lock screen should rely on its window flags alone instead of
     * Activity.setShowWhenLocked; no device this app runs on needs that.
     */
    public static boolean shouldSkipShowWhenLocked() {
        // Always false, so callers always take the setShowWhenLocked path.
        return false;
    }
}
