package ixrarex.payment;

/**
 * Pairs a name with a JsonElementParser payload; neither changes after construction.
 */
public class NamedPayload {
    public final String name;
    public final JsonElementParser payload;

    public NamedPayload(String name, JsonElementParser payload) {
        this.name = name;
        this.payload = payload;
    }
}
