package com.ixvatra.security.newmain;

/**
 * Works out how full the storage volumes are, after the given delay in seconds.
 */
class UsedSpaceThread extends Thread {
    private final NewMainFragment fragment;
    private final int delay;

    UsedSpaceThread(NewMainFragment fragment, String name, int delay) {
        this.fragment = fragment;
        this.delay = delay;
        setName(name);
    }

    @Override
    public void run() {
        try {
            // delay is in seconds: 5 sleeps 5000 ms. The long multiply keeps a large delay from
            // overflowing int.
            Thread.sleep(delay * 1000L);
        } catch (InterruptedException e) {
            // An interrupt skips the work and leaves the fragment's field as it is.
            return;
        }
        fragment.computeStoragePercents();
        // Cleared only after computing, so while the field is set a run is still pending.
        fragment.usedSpaceThread = null;
    }
}
