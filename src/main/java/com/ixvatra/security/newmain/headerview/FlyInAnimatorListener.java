package com.ixvatra.security.newmain.headerview;

/**
 * A step of the clean header's guide animation.
 */
class FlyInAnimatorListener extends ShineStepListener {
    FlyInAnimatorListener(CleanNewMainHeaderView header) {
        super(header);
    }
}
