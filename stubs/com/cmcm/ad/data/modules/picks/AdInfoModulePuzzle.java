/*
 * Stand-in for the ad SDK's model of an app-recommendation (picks) ad, which cannot be had here;
 * the SDK stand-in never has such an ad.
 */
package com.cmcm.ad.data.modules.picks;

import com.cm.plugincluster.ad.IAd;

public abstract class AdInfoModulePuzzle implements IAd {

    /** True when the app is to be fetched from Google Play rather than downloaded. */
    public abstract boolean isGpApp();

    /** Told when the download of the ad's app starts. */
    public abstract void onDownloadStart();
}
