/*
 * ApiResult2 fixed to PaymentRequest and ResultPayload, passing result, message and uri upward.
 */
package ixrarex.payment;

public class PoRequest extends ApiResult2<PaymentRequest, ResultPayload> {
    public PoRequest(AuthResult2 result, String message, String uri) {
        super(result, message, uri);
    }
}
