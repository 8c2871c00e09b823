package ixrarex.payment;

/**
 * Receives the requests a payment screen's buttons and animations make.
 */
public interface RequestSender2 {

    void onEvent(PaymentRequest3 request);
}
