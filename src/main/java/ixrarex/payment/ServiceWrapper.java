package ixrarex.payment;

/**
 * Holds a single EventConsumerAdapter that is set once.
 */
public class ServiceWrapper {
    public final EventConsumerAdapter delegate;
    /** The same adapter under the name ResultCallback6 reads (its results go to its consumer). */
    public final EventConsumerAdapter resultHandler;

    public ServiceWrapper(EventConsumerAdapter delegate) {
        this.delegate = delegate;
        this.resultHandler = delegate;
    }
}
