package ixrarex.payment;

public class ValueHolder6 {
    public final AmountValue value;

    /**
     * The value is read once, so reassigning builder.value later does not affect this holder; the
     * second argument is unused and callers pass null.
     */
    public ValueHolder6(Builder builder, Object unused) {
        this.value = builder.value;
    }

    public static class Builder {
        public AmountValue value;
    }
}
