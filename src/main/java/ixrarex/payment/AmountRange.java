package ixrarex.payment;

/**
 * The amounts a search accepts, from and to (either may be null: no bound), in one currency.
 */
public final class AmountRange {
    public final Long from;
    public final Long to;
    public final String currency;

    public AmountRange(Builder builder) {
        this.from = builder.from;
        this.to = builder.to;
        this.currency = builder.currency;
    }

    public static final class Builder {
        public Long from;
        public Long to;
        public String currency;
    }
}
