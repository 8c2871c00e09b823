package ixrarex.payment;

/**
 * The answer to the one-off status request a service message starts (OperationSession): the
 * operation found goes to the session's state listener; a failure's text goes to its message
 * listener.
 */
public class ServiceResultCallback implements ReaderContract {
    public final OperationSession session;

    public ServiceResultCallback(OperationSession session) {
        this.session = session;
    }

    /** ServiceRequest keeps the failure's text as its errorCode. */
    @Override
    public void onEvent(ServiceRequest result) {
        if (result.source == AuthResult2.SUCCESSFUL && result.source2 != null) {
            session.stateListener.accept(result.source2);
        } else {
            session.messageListener.accept(result.errorCode);
        }
    }

    @Override
    public void onItemSelected(int id) {
        Log2.debug("Operation status request progress: %s", id);
    }
}
