package ixrarex.payment;

/**
 * The log line of a reader's declined transaction.
 */
public final class DeclineMessage implements Describable {
    public final TransactionResponse response;

    public DeclineMessage(TransactionResponse response) {
        this.response = response;
    }

    @Override
    public String describe() {
        return "onTransactionDecline: " + response.authorizationStatus + ", " + response.flags;
    }
}
