/*
 * Builds TransactionParams3 from a PIN mode and an auto-retry flag.
 */
package ixrarex.payment;

public interface PaymentStepFactory {
    TransactionParams3 create(final PinMode pinMode, final boolean autoRetry);
}
