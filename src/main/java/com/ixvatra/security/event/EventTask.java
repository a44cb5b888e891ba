package com.ixvatra.security.event;

/**
 * A piece of work handed to {@link EventDispatcher}; it runs on the dispatcher's thread.
 */
public abstract class EventTask implements Runnable {
}
