package ixrarex.payment;

public class ValueHolder6 {
    public final AmountValue value;

    /**
     * The value is read once, so reassigning builder.value later does not affect this holder.
     */
    public ValueHolder6(Builder builder) {
        this.value = builder.value;
    }

    public static class Builder {
        public AmountValue value;
    }
}
