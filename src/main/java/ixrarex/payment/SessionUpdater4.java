package ixrarex.payment;

/**
 * Writes the batch number a register answer gives into the operation's session (ResponseHandler4
 * applies it only when the answer has one): its operational day, which the first commit's
 * AppContext names the session's batchNumber, as the server numbers it.
 */
public final class SessionUpdater4 implements ChainableConsumer<String> {
    public final TransactionData5 session;

    public SessionUpdater4(TransactionData5 session) {
        this.session = session;
    }

    @Override
    public void accept(String batchNumber) {
        session.operationalDayNumber = Integer.valueOf(batchNumber);
    }
}
