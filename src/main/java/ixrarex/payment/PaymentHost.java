package ixrarex.payment;

/**
 * Marks the screen a manual card payment runs on.
 */
public interface PaymentHost {
}
