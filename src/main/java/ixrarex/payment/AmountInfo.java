package ixrarex.payment;

/**
 * The amount part of a request: the sum in minor units and its currency. The no-argument form
 * leaves both unset, so neither is sent.
 */
public final class AmountInfo {
    @FieldSerialization
    public final Long amount;
    @FieldSerialization
    public final String currency;

    public AmountInfo(Long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public AmountInfo() {
        this(null, null);
    }
}
