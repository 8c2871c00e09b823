package ixrarex.payment;

/**
 * A message pushed by the server about a transaction, known by its number; null when the
 * message names none.
 */
public class ServiceMessage {
    public final String transactionNumber;

    public ServiceMessage(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    @Override
    public String toString() {
        return "ServiceMessage{transactionNumber=" + transactionNumber + "}";
    }
}
