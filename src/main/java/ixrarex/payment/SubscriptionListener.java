package ixrarex.payment;

/**
 * Result listener narrowed to ProductRequest, which also hears the request's repeats.
 */
public interface SubscriptionListener extends Request<ProductRequest> {

    /** The request is repeated; the listener is told the repeat's number. */
    void onItemSelected(int position);
}
