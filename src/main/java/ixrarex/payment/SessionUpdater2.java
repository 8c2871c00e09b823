package ixrarex.payment;

/**
 * Writes the receipt number a register answer gives into the operation's session (ResponseHandler4
 * applies it only when the answer has one).
 */
public final class SessionUpdater2 implements ChainableConsumer<String> {
    public final TransactionData5 session;

    public SessionUpdater2(TransactionData5 session) {
        this.session = session;
    }

    @Override
    public void accept(String receiptNumber) {
        session.receiptNumber = receiptNumber;
    }
}
