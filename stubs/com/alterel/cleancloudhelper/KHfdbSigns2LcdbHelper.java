/*
 * Stand-in for the junk cleaner plugin's copy of its high-frequency signature database into its
 * local cache database. The plugin is not installed, so there are no databases to copy.
 */
package com.alterel.cleancloudhelper;

public class KHfdbSigns2LcdbHelper {

    public static void HF2LC() {
    }
}
