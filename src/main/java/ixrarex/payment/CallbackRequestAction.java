package ixrarex.payment;

/**
 * Asks the core for the session's status (or starts it, AppContext.ensureInitialized) and hands
 * the answer to the step's TransactionCallback2.
 */
public class CallbackRequestAction implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public CallbackRequestAction(TransactionController core, SessionStore session) {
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
    public void addItem(EventListener3 listener) {
        // The listener must be a TransactionCallback2, or the cast throws.
        final TransactionCallback2 callback = (TransactionCallback2) listener;
        core.ensureInitialized(callback::onResult);
    }
}
