package com.ixvatra.security.newmain;

import com.ixvatra.security.newmain.resultpage.card.CardClickListener;

/**
 * Hears of clicks on the main list's cards for the main page.
 */
class MainCardClickListener implements CardClickListener {

    MainCardClickListener(NewMainFragment fragment) {
    }
}
