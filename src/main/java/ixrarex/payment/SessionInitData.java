package ixrarex.payment;

/**
 * What a PIN entry session starts from: the tag numbers it asks the card for and the cursor of the
 * card session, which each TlvDataStore request carries on.
 */
public class SessionInitData {
    public final byte[] tags;
    public final Object cursor;

    public SessionInitData(byte[] tags, Object cursor) {
        this.tags = tags;
        this.cursor = cursor;
    }
}
