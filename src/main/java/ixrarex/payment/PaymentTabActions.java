package ixrarex.payment;

/**
 * The payment method tab as its fragment sees it.
 */
public interface PaymentTabActions {
}
