package ixrarex.payment;

/**
 * The listener that a reversal or cancel request is added with (ReversalAction.addItem).
 */
public interface ReversalEventData<T extends Event> extends EventListener3<T> {
}
