/*
 * Stand-in for the push service's data client. The push server cannot be reached here:
 * observers are kept, and no data ever arrives for them.
 */
package com.ixvatra.security.update.push.client.data;

import com.cm.plugincluster.common.PushDataClientObserver;

import java.util.ArrayList;
import java.util.List;

public class PushDataClient {
    private static final PushDataClient INSTANCE = new PushDataClient();
    private final List<PushDataClientObserver> observers = new ArrayList<PushDataClientObserver>();

    public static PushDataClient getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(PushDataClientObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(PushDataClientObserver observer) {
        observers.remove(observer);
    }
}
