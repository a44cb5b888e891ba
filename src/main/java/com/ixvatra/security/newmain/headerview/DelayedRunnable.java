package com.ixvatra.security.newmain.headerview;

/**
 * The speed header's one-second tick: it runs again a second later.
 */
class DelayedRunnable implements Runnable {
    private final SpeedNewMainHeaderView header;

    DelayedRunnable(SpeedNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.handler.postDelayed(header.delayedTask, 1000L);
    }
}
