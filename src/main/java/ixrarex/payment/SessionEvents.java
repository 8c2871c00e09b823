package ixrarex.payment;

/**
 * The events of the interface core's running session: a subscriber becomes the listener that the
 * session's commands report to (InterfaceManager.listener), until the next command or cancel
 * replaces it.
 */
public class SessionEvents {
    public final InterfaceManager session;

    public SessionEvents(InterfaceManager session) {
        this.session = session;
    }

    public void subscribe(TransactionListener5 listener) {
        synchronized (session) {
            session.listener = listener;
        }
    }
}
