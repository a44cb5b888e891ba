package com.ixvatra.security.newmain.headerview;

/**
 * A step of the clean header's guide animation.
 */
class BounceAnimatorListener extends ShineStepListener {
    BounceAnimatorListener(CleanNewMainHeaderView header) {
        super(header);
    }
}
