/*
 * Wraps a reader's transaction response so it can be logged as one line of text.
 */
package ixrarex.payment;

/**
 * The log line of a reader's completed transaction.
 */
public final class CompleteMessage implements Describable {
    public final TransactionResponse response;

    public CompleteMessage(TransactionResponse response) {
        this.response = response;
    }

    @Override
    public String describe() {
        // String concatenation prints a null status or null flags as the word null.
        return "onTransactionComplete: " + response.authorizationStatus + ", " + response.flags;
    }
}
