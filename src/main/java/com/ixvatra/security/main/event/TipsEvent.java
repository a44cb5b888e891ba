package com.ixvatra.security.main.event;

import client.core.model.Event;

/**
 * Tells the main screen that a tip may be shown: where it comes from (0 from the tips check,
 * else the request code of the tool the screen came back from) and, optionally, what changed.
 */
public class TipsEvent extends Event {
    private final int from;
    private final Object data;

    public TipsEvent(int from, Object data) {
        this.from = from;
        this.data = data;
    }

    public int getFrom() {
        return from;
    }

    public Object getData() {
        return data;
    }
}
