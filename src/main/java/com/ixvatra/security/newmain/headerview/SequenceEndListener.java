package com.ixvatra.security.newmain.headerview;

/**
 * The speed header's whole sweep animation.
 */
class SequenceEndListener extends ShineSetListener {
    SequenceEndListener(SpeedNewMainHeaderView header, int[] state) {
        super(header, state);
    }
}
