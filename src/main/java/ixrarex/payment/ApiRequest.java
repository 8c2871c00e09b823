package ixrarex.payment;

/**
 * Adds a payload to the result fields handled by the parent.
 */
public class ApiRequest extends ApiResult2 {
    public final Payload payload;

    public ApiRequest(AuthResult2 resultKind, String responseCode, String transactionStatus, Payload payload) {
        super(resultKind, responseCode, transactionStatus);
        this.payload = payload;
    }
}
