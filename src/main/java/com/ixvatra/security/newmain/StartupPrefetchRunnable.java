package com.ixvatra.security.newmain;

/**
 * Would prefetch the start-up content of the main screen; there is no server to fetch from here.
 */
class StartupPrefetchRunnable implements Runnable {

    StartupPrefetchRunnable(NewMainFragment fragment) {
    }

    @Override
    public void run() {
    }
}
