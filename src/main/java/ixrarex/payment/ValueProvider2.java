package ixrarex.payment;

/**
 * Describable whose describe() returns the constructor's string unchanged, null included.
 */
public final class ValueProvider2 implements Describable {
    public final String value;

    public ValueProvider2(String str) {
        this.value = str;
    }

    @Override
    public final String describe() {
        return value;
    }
}
