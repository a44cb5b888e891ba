package com.ixvatra.security.newmain;

import com.cm.plugincluster.common.PushDataClientObserver;

/**
 * Hears of update data the push service delivers; none arrives here.
 */
class UpdatePushObserver implements PushDataClientObserver {

    UpdatePushObserver(NewMainFragment fragment) {
    }
}
