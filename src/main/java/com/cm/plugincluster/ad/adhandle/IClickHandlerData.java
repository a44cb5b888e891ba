package com.cm.plugincluster.ad.adhandle;

import android.content.Context;

import com.cm.plugincluster.ad.IAd;

/**
 * What a tap on an ad view carries: the ad, how it behaves when clicked, the view's context and
 * the links and extras the ad came with.
 */
public interface IClickHandlerData {

    IAd getAd();

    /** 1 app, 2 action, 3 redirect, 4 deep link, 5 original behaviour. */
    int getAdBehaviorType();

    /**
     * The behaviour type the ad came with; getAdBehaviorType gives the one in use.
     */
    int getOriginalAdBehaviorType();

    Context getViewContext();

    /**
     * The JSON of an app-recommendation ad (see IAd.isPicksAd).
     */
    String getPicksAdJson();

    /** JSON with the optional keys action, appid and app_name. */
    String getAdExtension();

    String getDeepLink();

    String getDeeplinkH5Url();

    /** A value the SDK keeps with the click under {@code key}, or null. */
    Object getCommon(String key);
}
