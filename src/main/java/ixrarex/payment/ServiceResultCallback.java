package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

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

    /**
     * ServiceRequest keeps the failure's text as its errorCode and its code as its dataCode; a
     * request with no answer carries its code as the text ("-3"), so it is told as the network
     * failure, as the other error dialogs tell it.
     */
    @Override
    public void onEvent(ServiceRequest result) {
        if (result.source == AuthResult2.SUCCESSFUL && result.source2 != null) {
            session.stateListener.accept(result.source2);
        } else if (ResponseCode.fromString(result.dataCode) == ResponseCode.NETWORK_CONNECTION_ERROR) {
            session.messageListener.accept(session.getActivity().getString(R.string.error_network_connection));
        } else {
            session.messageListener.accept(result.errorCode);
        }
    }

    @Override
    public void onItemSelected(int id) {
        Log2.debug("Operation status request progress: %s", id);
    }
}
