package ixrarex.payment;

/**
 * Holds a single EventConsumerAdapter that is set once.
 */
public class ServiceWrapper {
    public final EventConsumerAdapter delegate;

    public ServiceWrapper(EventConsumerAdapter delegate) {
        this.delegate = delegate;
    }
}
