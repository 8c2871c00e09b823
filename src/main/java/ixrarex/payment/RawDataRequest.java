/*
 * ApiResult2 request typed for PaymentRequest and ResultPayload, built from an auth result and
 * key.
 */
package ixrarex.payment;

public class RawDataRequest extends ApiResult2<PaymentRequest, ResultPayload> {
    public RawDataRequest(AuthResult2 authResult, String key, byte[] data) {
        super(authResult, key, null);
    }
}
