package com.ixvatra.security.newmain;

/**
 * Would prefetch the banners of the main screen; there is no server to fetch from here.
 */
class BannerPrefetchRunnable implements Runnable {

    /**
     * The fragment is not kept; run does nothing.
     */
    BannerPrefetchRunnable(NewMainFragment fragment) {
    }

    @Override
    public void run() {
    }
}
