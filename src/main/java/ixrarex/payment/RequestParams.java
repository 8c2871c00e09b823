/*
 * Holder of a name, value, payload and length taken from a mutable Builder when constructed.
 */
package ixrarex.payment;

public class RequestParams {
    public final String name;
    public final String value;
    public final byte[] payload;
    public final Integer length;

    public RequestParams(Builder builder) {
        name = builder.name;
        value = builder.value;
        // The payload array reference is stored, not copied, so later writes to that array show
        // here.
        payload = builder.payload;
        length = builder.length;
    }

    public static class Builder {
        public String name;
        public String value;
        public byte[] payload;
        public Integer length;
    }
}
