package com.ixvatra.security.newmain.headerview;

/**
 * A step of the speed header's sweep animation.
 */
class FirstPhaseListener extends ShineStepListener {
    FirstPhaseListener(SpeedNewMainHeaderView header) {
        super(header);
    }
}
