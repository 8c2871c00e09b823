package ixrarex.payment;

/**
 * Plain holder; only session can be replaced after construction.
 */
public class SessionState3 {
    public final ModuleRegistry repository;
    public final DelayedCallback store;
    public PrinterCallback session;

    public SessionState3(PrinterCallback session, ModuleRegistry repository, DelayedCallback store) {
        this.session = session;
        this.repository = repository;
        this.store = store;
    }

    /** Drops the printer's work in hand (cancelPrint), so a restarted flow prints from a clean state. */
    public void clear() {
        if (session != null) {
            session.cancelPrint();
        }
    }
}
