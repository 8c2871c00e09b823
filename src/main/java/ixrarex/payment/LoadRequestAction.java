package ixrarex.payment;

/**
 * Loads the value a DefaultableRequest asks for from the session's transaction values; a key the
 * session holds nothing under answers with the request's default.
 */
public class LoadRequestAction implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public LoadRequestAction(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addItem(EventListener3 listener) {
        // The listener must be a DefaultableRequest, or the cast throws.
        DefaultableRequest<NamedContract> request = (DefaultableRequest<NamedContract>) listener;
        Object value = session.transactionValues.get(request.getKey());
        request.onResult(value != null ? (NamedContract) value : request.getDefault());
    }
}
