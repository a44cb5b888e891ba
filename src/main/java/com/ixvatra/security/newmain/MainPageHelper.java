package com.ixvatra.security.newmain;

/**
 * Helps the main page; its listener hears of the page.
 */
public class MainPageHelper {

    public interface Listener {
    }
}
