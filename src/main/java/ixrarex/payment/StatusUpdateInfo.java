package ixrarex.payment;

/**
 * Comes with a status change of an operation: the session the status belongs to.
 */
public class StatusUpdateInfo {
    public final TransactionData5 session;

    public StatusUpdateInfo(TransactionData5 session) {
        this.session = session;
    }
}
