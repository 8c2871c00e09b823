/*
 * Hands dataCode to the parent before errorCode, the reverse of this constructor's own parameter
 * order.
 */
package ixrarex.payment;

public class ParamRequest extends ApiResult2<PaymentRequest, ResultPayload> {
    public ParamRequest(AuthResult2 auth, String errorCode, String dataCode) {
        super(auth, dataCode, errorCode);
    }
}
