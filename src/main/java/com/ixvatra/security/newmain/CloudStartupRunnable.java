package com.ixvatra.security.newmain;

/**
 * Warms up the clean cloud after start; the clean cloud's server cannot be reached here (see
 * KCleanCloudManager), so there is nothing to warm up.
 */
class CloudStartupRunnable implements Runnable {

    /**
     * The fragment is not kept; run does nothing.
     */
    CloudStartupRunnable(NewMainFragment fragment) {
    }

    @Override
    public void run() {
    }
}
