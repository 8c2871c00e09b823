package ixrarex.payment;

/**
 * A value handed to a ValueListener.
 */
public final class ObservedValue {
    public final Object value;

    public ObservedValue(Object value) {
        this.value = value;
    }
}
