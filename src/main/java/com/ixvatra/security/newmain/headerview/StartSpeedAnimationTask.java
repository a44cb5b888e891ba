package com.ixvatra.security.newmain.headerview;

/**
 * Starts the speed header's speed lines once its views are in place.
 */
class StartSpeedAnimationTask implements Runnable {
    private final SpeedNewMainHeaderView header;

    StartSpeedAnimationTask(SpeedNewMainHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.startSpeedAnimation();
    }
}
