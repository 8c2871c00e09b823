package ixrarex.payment;

import java.util.HashSet;
import java.util.Set;

/**
 * The app-wide registry of live events. A handler keeps the event it registered and drops a late
 * result when that event is no longer registered; clearing the registry drops them all.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public final Registry registry = new Registry();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** A new event, already registered. */
    public Event3 createEvent() {
        Event3 event = new Event3();
        synchronized (this) {
            registry.events.add(event);
        }
        return event;
    }

    public static final class Registry {
        public final Set<Event3> events = new HashSet<>();
    }
}
