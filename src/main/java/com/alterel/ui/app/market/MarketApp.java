package com.alterel.ui.app.market;

/**
 * An app of the market, as the market pages pass it on.
 */
public class MarketApp {
}
