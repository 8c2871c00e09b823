package ixrarex.payment;

/**
 * One item of a record; its value may be absent (null), and PresenceFilter keeps only the items
 * that have one.
 */
public class RecordItem {
    public final Object value;

    public RecordItem(Object value) {
        this.value = value;
    }
}
