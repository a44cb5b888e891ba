package com.ixvatra.security.newmain.headerview;

/**
 * A step of the speed header's sweep animation.
 */
class SecondPhaseListener extends ShineStepListener {
    SecondPhaseListener(SpeedNewMainHeaderView header) {
        super(header);
    }
}
