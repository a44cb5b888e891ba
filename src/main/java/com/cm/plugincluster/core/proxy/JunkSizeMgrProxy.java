package com.cm.plugincluster.core.proxy;

import com.cm.plugincluster.alterel.util.ParcelableJunkSizeInfo;

/**
 * Asks the junk cleaner plugin for the size it last found of one kind of junk. The plugin is not
 * installed, so it has scanned nothing: each size is 0.
 */
public class JunkSizeMgrProxy {

    public static long queryJunkSize(ParcelableJunkSizeInfo info) {
        return 0L;
    }
}
