package ixrarex.payment;

/**
 * The data a payment transaction session runs on.
 */
public interface PaymentSessionData {
}
