package ixrarex.payment;

/**
 * Takes the server's answer to a ConnectRequest and passes the outcome to the registration.
 */
public class ConnectionHandler extends CallbackBase {

    public ConnectionHandler(ConnectionListenerRegistration registration) {
        super(registration);
    }

    @Override
    public void onSuccess(NamedContract response) {
        ((ConnectionListenerRegistration) listener).onConnected(AuthResult2.SUCCESSFUL, null);
    }

    @Override
    public void onError(NamedContract response) {
        ((ConnectionListenerRegistration) listener).onConnected(AuthResult2.WITH_ERROR,
                ((BaseResponse) response).getResultStr());
    }

    @Override
    public void onException(ExceptionResult result) {
        ((ConnectionListenerRegistration) listener).onConnected(AuthResult2.WITH_EXCEPTION, result.getMessage(), result.getErrorCode());
    }

    /** Connecting reports no stages. */
    @Override
    public void onProgress(int progress) {
    }
}
