package com.ixvatra.security.newmain.headerview;

/**
 * The clean header's whole guide animation.
 */
class GuideAnimatorSetListener extends ShineSetListener {
    GuideAnimatorSetListener(CleanNewMainHeaderView header, int[] state) {
        super(header, state);
    }
}
