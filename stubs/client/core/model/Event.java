package client.core.model;

/**
 * Stand-in for the outside event bus's event type: the base of every event handed to
 * {@link client.core.Core#push(Event)}. Subclasses carry their own data.
 */
public class Event {
}
