package ixrarex.payment;

/**
 * getValue returns text equal to the constant's name; metadata is always null.
 */
public enum OperationType3 implements Configurable {
    PAYMENT("PAYMENT"),
    REFUND("REFUND"),
    REVERSAL("REVERSAL");
    public final String value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object getMetadata() {
        return null;
    }

    OperationType3(String value) {
        this.value = value;
    }
}
