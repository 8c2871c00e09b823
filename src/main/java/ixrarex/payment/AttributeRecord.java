package ixrarex.payment;

/**
 * One user attribute as it is stored: its name, when it was set, its value (a Long, Double,
 * String or null) and the origin that set it.
 */
public class AttributeRecord {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public AttributeRecord(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }
}
