package com.cm.plugincluster.ad.data;

import com.cm.plugincluster.ad.IAd;

import java.util.List;

/**
 * Hears how an ad fetch ended: the ads that came, or why none came.
 */
public abstract class IAdFetchListener {

    public abstract void onAdFetchSuccess(List<IAd> ads);

    /**
     * Called instead of onAdFetchSuccess when no ad came.
     */
    public abstract void onAdFetchFail(IAdDataErrorMsg errorMsg);
}
