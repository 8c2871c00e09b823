package ixrarex.payment;

/**
 * Confirms a registered online operation: the same body as the register request, posted to
 * json/PaymentConfirm.
 */
@RequestPath("json/PaymentConfirm")
public class ConfirmationOperation extends OnlineOperation {

    public ConfirmationOperation(PaymentRequest4 request) {
        super(request);
    }
}
