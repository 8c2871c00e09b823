package ixrarex.payment;

import java.io.Serializable;

/**
 * The surcharge added to an operation: its amount and currency, which the payment register
 * request sends, and its rate, which the last transaction record keeps with the amount.
 */
public final class Surcharge implements Serializable {
    public Long amount;
    public String currency;
    public String rate;
}
