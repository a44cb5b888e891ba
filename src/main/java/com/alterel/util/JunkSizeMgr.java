package com.alterel.util;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.cm.plugincluster.alterel.util.ParcelableJunkSizeInfo;
import com.cm.plugincluster.core.proxy.JunkSizeMgrProxy;

/**
 * The junk sizes found by the last scans, by kind. Kind 1 is all junk: the size the main screen
 * stores after its scan.
 */
public class JunkSizeMgr {
    private static final JunkSizeMgr INSTANCE = new JunkSizeMgr();

    public static JunkSizeMgr getInstance() {
        return INSTANCE;
    }

    public long queryJunkSize(int type) {
        // Kind 1 is read from the stored config, not the proxy; all other kinds go to
        // JunkSizeMgrProxy.
        if (type == 1) {
            return ServiceConfigManager.getInstance().getJunkSizeForNewMainHeader();
        }
        return JunkSizeMgrProxy.queryJunkSize(new ParcelableJunkSizeInfo(type, null));
    }
}
