package com.ixvatra.security.newmain;

import com.alterel.internalapp.ad.control.InternalAdController;
import com.cm.plugincluster.adv.spec.InternalAppItem;

/**
 * Keeps the app's own ad that loaded, or none.
 */
class InternalAdCallback implements InternalAdController.LoadCallback {
    private final NewMainFragment fragment;

    InternalAdCallback(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(InternalAppItem item) {
        // Overwrites any earlier item; a null item clears it.
        fragment.internalAppItem = item;
    }
}
