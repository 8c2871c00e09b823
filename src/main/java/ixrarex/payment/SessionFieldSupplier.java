package ixrarex.payment;

/**
 * Supplier that returns the session's value field, read when get is called rather than when the
 * supplier is built.
 */
public final class SessionFieldSupplier implements Supplier2 {
    public final TransactionRequest3 session;

    public SessionFieldSupplier(TransactionRequest3 session) { this.session = session; }

    @Override
    public final Object get() {
        return session.value;
    }
}
