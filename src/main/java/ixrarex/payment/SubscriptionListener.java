package ixrarex.payment;

/**
 * Result listener narrowed to ProductRequest. It adds no methods.
 */
public interface SubscriptionListener extends Request<ProductRequest> {
}
