/*
 * Notification carrying a result kind and a message, with its third argument null.
 */
package ixrarex.payment;

public class PaymentResultRequest extends Notification2<PaymentRequest, ResultPayload> {

    public PaymentResultRequest(AuthResult2 kind, String message) {
        super(kind, message, null);
    }
}
