package ixrarex.payment;

/**
 * getCode returns text equal to the constant's name; there is no default (null).
 */
public enum OperationType3 implements Configurable {
    PAYMENT("PAYMENT"),
    REFUND("REFUND"),
    REVERSAL("REVERSAL");
    public final String value;

    @Override
    public Object getCode() {
        return value;
    }

    @Override
    public Object getDefault() {
        return null;
    }

    OperationType3(String value) {
        this.value = value;
    }
}
