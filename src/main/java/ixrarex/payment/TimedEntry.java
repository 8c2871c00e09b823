package ixrarex.payment;

/**
 * Holds a value together with its timestamp.
 */
public class TimedEntry {
    /**
     * Both fields are final, so an entry never changes after construction.
     */
    public final long timestamp;
    public final AmountHolder amountHolder;

    public TimedEntry(long timestamp, AmountHolder amountHolder) {
        this.timestamp = timestamp;
        this.amountHolder = amountHolder;
    }
}
