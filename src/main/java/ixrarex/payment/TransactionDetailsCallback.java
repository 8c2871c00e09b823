package ixrarex.payment;

/**
 * The transaction details step's callback (SessionRequestHandler's ReaderContract): found details
 * are kept as the session's selected transaction (which a cancel of it reads, as
 * TransactionStatusListener keeps it) and reach the listener as received details, anything else completes it with the request's status,
 * message and code.
 */
public class TransactionDetailsCallback implements ReaderContract {

    public final CardReaderCallback2 listener;
    public final SessionStore session;

    public TransactionDetailsCallback(CardReaderCallback2 listener, SessionStore session) {
        this.listener = listener;
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ServiceRequest response) {
        if (response.source == AuthResult2.SUCCESSFUL) {
            session.putOrRemove(session.transactionValues, "selectedTransaction", response.source2);
            listener.onCardBound(response.source2);
        } else {
            listener.onCompleted(new Notification2<>(response.source, response.errorCode, response.dataCode));
        }
    }

    /**
     * The progress code reaches the listener as its int result.
     */
    @Override
    public void onItemSelected(int id) {
        listener.onResult(id);
    }
}
