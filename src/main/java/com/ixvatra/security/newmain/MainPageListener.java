package com.ixvatra.security.newmain;

/**
 * Hears of the main page for the main page's helper.
 */
class MainPageListener implements MainPageHelper.Listener {

    MainPageListener(NewMainFragment fragment) {
    }
}
