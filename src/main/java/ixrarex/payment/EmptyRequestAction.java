package ixrarex.payment;

/**
 * A step that sends no request of its own: the step's listener hears the core's status (whether
 * the terminal has been initialized) at once.
 */
public class EmptyRequestAction implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public EmptyRequestAction(TransactionController core, SessionStore session) {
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
        // The listener must be a Request, or the cast throws.
        core.notifyStatus((Request) listener, core.isReady());
    }
}
