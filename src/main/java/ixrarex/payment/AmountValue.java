package ixrarex.payment;

/**
 * An amount in minor units with its currency, as the reader's payment filter answers it and a
 * payout prints it.
 */
public class AmountValue {
    public final long amount;
    public final CurrencyCode2 currency;

    /**
     * Copies the builder's fields once; the second argument is unused and callers pass null.
     */
    public AmountValue(Builder builder, Object unused) {
        this.amount = builder.amount;
        this.currency = builder.currency;
    }

    public long getAmount() {
        return amount;
    }

    public static class Builder {
        public long amount;
        public CurrencyCode2 currency;
    }
}
