package ixrarex.payment;

/**
 * String implementation of a describable value.
 */
public final class ValueHolder4 implements Describable {

    public final String value;

    /**
     * Create instance of implementation with value.
     *
     * @param value any value
     */
    public ValueHolder4(final String value) {
        this.value = value;
    }

    @Override
    public final String describe() {
        // Returns the wrapped string as given, including null.
        return value;
    }
}
