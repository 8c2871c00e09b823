package ixrarex.payment;

/**
 * The request PaymentCommand sends for the selected transaction, built from its
 * PaymentRequestParams (PaymentRequest is the name of a request's error).
 */
public class PaymentRequestMessage extends BaseMessage {
    public final PaymentRequestParams params;

    public PaymentRequestMessage(PaymentRequestParams params) {
        this.params = params;
    }
}
