/*
 * A name-value pair with a timestamp, plus a mutable sent flag that starts false.
 */
package ixrarex.payment;

public final class ReceiptEntry {
    public final String name;
    public final String value;
    public final long timestamp;
    public boolean sent;

    public ReceiptEntry(String name, String value, long timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.sent = false;
    }
}
