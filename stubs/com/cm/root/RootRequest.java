/*
 * Stand-in for the root library's request, which would run su and follow the root manager's
 * grant dialog. The device has no root, so a request fails at once through its callback.
 */
package com.cm.root;

public class RootRequest {
    /** Step the request reports when root is refused. */
    public static final int STEP_REFUSED = 3;

    private Callback callback;

    public interface Callback {
        void onStep(int step);

        void onFinish();

        void onMessage(String msg);
    }

    /** Silent: no grant dialog of its own; there is none to show here either way. */
    public void setSilent(boolean silent) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** There is no su to run: the request is refused and finishes. */
    public void start() {
        if (callback != null) {
            callback.onStep(STEP_REFUSED);
            callback.onFinish();
        }
    }
}
