/*
 * Holder of an amount and an optional (nullable) count, copied from a mutable Builder when
 * constructed.
 */
package ixrarex.payment;

public class Limits {

    public final long amount;
    public final Integer count;

    public Limits(Builder builder) {
        this.amount = builder.amount;
        this.count = builder.count;
    }

    public static class Builder {
        public long amount;
        public Integer count;
    }

}
