package com.cm.plugincluster.ad;

import com.cmcm.ad.AdBusinessReporter;
import com.cmcm.ad.AdSdk;

/**
 * The app's way into the ad SDK and its business reports.
 */
public class AdDelegate {

    /**
     * Hands back the SDK's single instances; nothing is wrapped or cached here.
     */
    public static AdSdk getAdSdk() {
        return AdSdk.getInstance();
    }

    public static AdBusinessReporter getAdBusinessRptAdapter() {
        return AdBusinessReporter.getInstance();
    }
}
