package ixrarex.payment;

public class DefaultRequest extends ApiCall {
    public DefaultRequest(AuthData auth, String message) {
        // Sends neither an error code nor a data code to ApiCall.
        super(auth, (String) null, (String) null);
    }
}
