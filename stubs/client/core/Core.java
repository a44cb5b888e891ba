package client.core;

import android.os.Handler;
import android.os.Looper;

import client.core.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside event bus: listeners register under a channel name and every pushed
 * event is handed to each of them. Listeners of the "ui" channel get it on the main thread,
 * others on the pushing thread.
 */
public class Core {
    public static final String CHANNEL_UI = "ui";

    public interface Listener {
        void onEvent(Event event);
    }

    private static Core sInstance;

    private final Map<String, List<Listener>> listeners = new HashMap<String, List<Listener>>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Core I() {
        if (sInstance == null) {
            sInstance = new Core();
        }
        return sInstance;
    }

    /** Adding a listener twice to one channel keeps one registration. */
    public synchronized void addListener(String channel, Listener listener) {
        List<Listener> list = listeners.get(channel);
        if (list == null) {
            list = new ArrayList<Listener>();
            listeners.put(channel, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(String channel, Listener listener) {
        List<Listener> list = listeners.get(channel);
        if (list != null) {
            list.remove(listener);
        }
    }

    synchronized boolean isListening(String channel, Listener listener) {
        List<Listener> list = listeners.get(channel);
        return list != null && list.contains(listener);
    }

    public void push(Event event) {
        Map<String, List<Listener>> copy = new HashMap<String, List<Listener>>();
        synchronized (this) {
            for (Map.Entry<String, List<Listener>> entry : listeners.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<Listener>(entry.getValue()));
            }
        }
        for (Map.Entry<String, List<Listener>> entry : copy.entrySet()) {
            for (Listener listener : entry.getValue()) {
                if (CHANNEL_UI.equals(entry.getKey())) {
                    mainHandler.post(new Delivery(entry.getKey(), listener, event));
                } else {
                    listener.onEvent(event);
                }
            }
        }
    }

    /** Hands one event to a "ui" listener, unless it was removed before the main thread ran. */
    private class Delivery implements Runnable {
        private final String channel;
        private final Listener listener;
        private final Event event;

        Delivery(String channel, Listener listener, Event event) {
            this.channel = channel;
            this.listener = listener;
            this.event = event;
        }

        @Override
        public void run() {
            if (isListening(channel, listener)) {
                listener.onEvent(event);
            }
        }
    }
}
