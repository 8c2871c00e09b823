package ixrarex.payment;

/**
 * An event listener that can also be told to refresh.
 */
public interface Refreshable extends EventListener3<Event> {
    void refresh();
}
