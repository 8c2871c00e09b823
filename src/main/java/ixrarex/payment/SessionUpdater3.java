package ixrarex.payment;

/**
 * Writes the operation number a register answer gives into the operation's session
 * (ResponseHandler4 applies it only when the answer has one): its transaction number (the first
 * commit's AppContext's sequenceNumber), as the server numbers it and its confirmation push names it.
 */
public final class SessionUpdater3 implements ChainableConsumer<String> {
    public final TransactionData5 session;

    public SessionUpdater3(TransactionData5 session) {
        this.session = session;
    }

    @Override
    public void accept(String operationNumber) {
        session.transactionNumber = Integer.valueOf(operationNumber);
    }
}
