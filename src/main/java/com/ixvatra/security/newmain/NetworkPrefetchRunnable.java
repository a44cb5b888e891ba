package com.ixvatra.security.newmain;

/**
 * Would prefetch the network content of the main screen; there is no server to fetch from here.
 */
class NetworkPrefetchRunnable implements Runnable {

    NetworkPrefetchRunnable(NewMainFragment fragment) {
    }

    @Override
    public void run() {
    }
}
