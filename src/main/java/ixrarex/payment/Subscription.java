package ixrarex.payment;

/**
 * The link between one subscriber and its upstream: the subscriber asks for more items with
 * request and stops the flow with cancel.
 */
public interface Subscription {
    /**
     * Adds n (positive) to the number of items the upstream may still deliver.
     */
    void request(long n);

    void cancel();
}
