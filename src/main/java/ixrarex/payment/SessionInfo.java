package ixrarex.payment;

/**
 * Two strings that a request sends together as one object: an identifier and the key, name or
 * value that goes with it.
 */
public final class SessionInfo {
    @FieldSerialization
    public final String id;
    @FieldSerialization
    public final String key;

    public SessionInfo(String id, String key) {
        this.id = id;
        this.key = key;
    }
}
