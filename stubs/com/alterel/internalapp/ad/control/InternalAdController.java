/*
 * Stand-in for the internal ad service (apps the app promotes itself). Its server cannot be
 * reached here: every load ends at once with "no ad" (a null item).
 */
package com.alterel.internalapp.ad.control;

import com.cm.plugincluster.adv.spec.InternalAppItem;

public class InternalAdController {
    private static final InternalAdController INSTANCE = new InternalAdController();

    /** Told how a load ended: the item, or null for no ad. */
    public interface LoadCallback {
        void onLoaded(InternalAppItem item);
    }

    public static InternalAdController getInstance() {
        return INSTANCE;
    }

    public void loadInternalAd(int posId, LoadCallback callback, Object extra) {
        callback.onLoaded(null);
    }
}
