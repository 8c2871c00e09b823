/*
 * Callback interface for three terminal events: a payment result, a message with guarded bytes, or
 * a cancel.
 */
package ixrarex.payment;

public interface TerminalEventListener {

    void onPayment(PaymentResultAdapter paymentResultAdapter);

    void onMessage(String data, GuardedBytes guardedData);

    void onCancel();
}
