package ixrarex.payment;

/**
 * The payment API's request as the request manager sends it, carrying its body (no path or wire
 * keys for it in the tree, so the body goes as given).
 */
public class PaymentApiRequest extends BaseMessage {
    public final PaymentRequestBody body;

    public PaymentApiRequest(PaymentRequestBody body) {
        this.body = body;
    }
}
