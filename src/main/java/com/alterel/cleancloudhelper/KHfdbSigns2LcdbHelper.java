package com.alterel.cleancloudhelper;

/**
 * Copies the junk cleaner's high-frequency signature database into its local cache database.
 */
public class KHfdbSigns2LcdbHelper {

    /**
     * The databases belong to the junk cleaner plugin, which is not installed: there is nothing
     * to copy.
     */
    public static void HF2LC() {
    }
}
