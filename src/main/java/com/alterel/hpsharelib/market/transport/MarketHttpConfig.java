package com.alterel.hpsharelib.market.transport;

/**
 * Settings of the app market's requests.
 */
public class MarketHttpConfig {
    /** The user agent the market's requests send. */
    static String userAgent;

    public static void initUserAgent() {
        // The system's default HTTP agent; null until this runs, and null when the property is not
        // set.
        userAgent = System.getProperty("http.agent");
    }
}
