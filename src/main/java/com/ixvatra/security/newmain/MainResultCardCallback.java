package com.ixvatra.security.newmain;

import com.ixvatra.security.newmain.resultpage.ResultCardHelper;

/**
 * Hears of the main list's result cards for the main page.
 */
class MainResultCardCallback implements ResultCardHelper.Callback {

    MainResultCardCallback(NewMainFragment fragment) {
    }
}
