package ixrarex.payment;

import java.util.List;

/**
 * A cart as an outside application hands it over: its goods lines, the totals in minor units, the
 * discount kind, the numeric currency code and the tax system.
 */
public class RawTransaction {
    public final List<TransactionRequest3> items;
    public final long totalAmount;
    public final long totalDiscount;
    public final int discountType;
    public final int currencyCode;
    public final TaxationType taxSystem;

    public RawTransaction(List<TransactionRequest3> items, long totalAmount, long totalDiscount, int discountType,
                          int currencyCode, TaxationType taxSystem) {
        this.items = items;
        this.totalAmount = totalAmount;
        this.totalDiscount = totalDiscount;
        this.discountType = discountType;
        this.currencyCode = currencyCode;
        this.taxSystem = taxSystem;
    }
}
