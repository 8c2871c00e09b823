package ixrarex.payment;

/**
 * A subscriber that hands what it receives on to a delegate.
 */
public interface SubscriberHook {
}
