/*
 * Stand-in for the junk cleaner plugin's record of the junk sizes it found. The plugin is not
 * installed, so it has scanned nothing: each size is 0.
 */
package com.cm.plugincluster.core.proxy;

import com.cm.plugincluster.alterel.util.ParcelableJunkSizeInfo;

public class JunkSizeMgrProxy {

    public static long queryJunkSize(ParcelableJunkSizeInfo info) {
        return 0L;
    }
}
