/*
 * Holds a Consumer2 delegate as a SubscriberHook and adds no behavior of its own.
 */
package ixrarex.payment;

public final class ForwardingSubscriber implements SubscriberHook {
    public final Consumer2 delegate;

    public ForwardingSubscriber(Consumer2 delegate) {
        this.delegate = delegate;
    }
}
