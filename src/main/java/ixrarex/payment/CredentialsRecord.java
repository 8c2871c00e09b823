/*
 * Holds a key, a value, a byte array and a size copied from a mutable Builder. The data array
 * reference is shared with the builder, not cloned, and size stays reassignable.
 */
package ixrarex.payment;

public class CredentialsRecord {

    public final String key;
    public final String value;
    public final byte[] data;
    public Integer size;

    public CredentialsRecord(Builder builder, CredentialsRecordMarker marker) {
        this.key = builder.key;
        this.value = builder.value;
        this.data = builder.data;
        this.size = builder.size;
    }


    public static class Builder {

        public String key;
        public String value;
        public byte[] data;
        public Integer size;
    }
}
