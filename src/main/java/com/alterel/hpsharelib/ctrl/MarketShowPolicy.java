package com.alterel.hpsharelib.ctrl;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * Which app-market parts may show; the cloud configuration decides, off unless told.
 */
public class MarketShowPolicy {

    public static boolean isShow_MARKET_PICKS() {
        // False is the value passed as default when the cloud configuration gives none.
        return CloudConfigDataGetter.getBooleanValue(9, "market_show_policy", "market_picks", false);
    }
}
