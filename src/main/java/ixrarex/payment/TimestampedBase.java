package ixrarex.payment;

/**
 * TransactionData5 config base that carries a mutable timestamp set at construction.
 */
public class TimestampedBase extends SessionConfig2 {

    public long timestamp;

    public TimestampedBase(long timestamp) {
        this.timestamp = timestamp;
    }
}
