package com.ixvatra.security.newmain;

/**
 * Would load the news feed ahead; the news server cannot be reached here.
 */
class NewsLoadThread extends Thread {

    NewsLoadThread(NewMainFragment fragment) {
    }

    @Override
    public void run() {
    }
}
