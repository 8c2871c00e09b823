package ixrarex.payment;

/**
 * An event registration on the EventBus. It carries nothing: it is compared by identity, so a
 * handler can tell whether its own registration is still live.
 */
public final class Event3 {
}
