package ixrarex.payment;

public class DefaultRequest extends ApiResult2 {
    public DefaultRequest(AuthResult2 auth, String message) {
        // Sends neither an error code nor a data code to ApiResult2.
        super(auth, (String) null, (String) null);
    }
}
