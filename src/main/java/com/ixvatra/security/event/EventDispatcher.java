package com.ixvatra.security.event;

import com.alterel.base.util.concurrent.BackgroundThread;

/**
 * Runs the app's event tasks off the main thread, one after another in the order they were
 * posted, on the app's background thread.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(EventTask task) {
        BackgroundThread.post(task);
    }

    /** The priority is kept for the callers' sake: tasks still run in posting order. */
    public void post(EventTask task, int priority) {
        post(task);
    }
}
