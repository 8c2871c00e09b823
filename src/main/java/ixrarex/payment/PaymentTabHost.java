package ixrarex.payment;

/**
 * Told which payment method button was pressed.
 */
public interface PaymentTabHost {
    void onPaymentButtonClick(PaymentMethod paymentMethod);
}
