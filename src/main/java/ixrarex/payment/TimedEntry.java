package ixrarex.payment;

/**
 * Holds a value together with its timestamp.
 */
public class TimedEntry {
    /**
     * Both fields are final, so an entry never changes after construction.
     */
    public final long timestamp;
    public final EntryPayload value;

    public TimedEntry(long timestamp, EntryPayload value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
