package ixrarex.payment;

import java.io.Serializable;

/**
 * The surcharge added to an operation: its amount and currency. The payment register request
 * sends both, and the last transaction record keeps them.
 */
public final class Surcharge implements Serializable {
    public final Long amount;
    public final String currency;

    public Surcharge(Long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
