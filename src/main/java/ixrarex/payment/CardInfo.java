package ixrarex.payment;

/**
 * Four strings that a request sends together as one object. The second is not filled by any
 * request of the app; the others carry an identifier, a name or address, and a code or offset.
 */
public final class CardInfo {
    @FieldSerialization
    public final String id;
    @FieldSerialization
    public final String type;
    @FieldSerialization
    public final String name;
    @FieldSerialization
    public final String code;

    public CardInfo(String id, String type, String name, String code) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.code = code;
    }
}
