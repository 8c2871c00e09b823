package ixrarex.payment;

/**
 * The receiver EventDispatcher2 dispatches its events for.
 */
public interface EventClient {
}
