package ixrarex.payment;

public class ParamRequest extends ApiCall<PaymentRequest, ResultPayload> {
    public ParamRequest(AuthData auth, String errorCode, String dataCode) {
        // The order is swapped here: dataCode goes before errorCode in the super call.
        super(auth, dataCode, errorCode);
    }
}
