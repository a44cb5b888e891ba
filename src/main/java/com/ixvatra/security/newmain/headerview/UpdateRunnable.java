package com.ixvatra.security.newmain.headerview;

/**
 * The speed header's one-second tick: it runs again a second later.
 */
class UpdateRunnable implements Runnable {
    private final SpeedNewMainHeaderView header;

    UpdateRunnable(SpeedNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.handler.postDelayed(header.updateRunnable, 1000L);
    }
}
