package ixrarex.payment;

/**
 * Told how an authorisation started by an external application goes.
 */
public interface AuthorizationListener {

    void onResultCode(int resultCode);

    /**
     * The server needs the access token before the authorisation can go on.
     */
    void onTokenRequired();

    void onCompleted(AuthorizationOutcome status);

    void onCancel();
}
