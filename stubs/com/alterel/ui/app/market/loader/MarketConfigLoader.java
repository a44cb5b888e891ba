/*
 * Stand-in for the loader of the app market's configuration from its server. The server cannot
 * be reached here, so nothing is loaded.
 */
package com.alterel.ui.app.market.loader;

public class MarketConfigLoader {

    public static void load() {
    }
}
