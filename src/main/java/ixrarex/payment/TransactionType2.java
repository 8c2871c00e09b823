/*
 * Transaction kinds, each holding a value string identical to its constant name.
 */
package ixrarex.payment;

public enum TransactionType2 implements Copyable, Defaultable {
    UNKNOWN("UNKNOWN"),
    PAYMENT("PAYMENT"),
    EXPENSE("EXPENSE"),
    REFUND("REFUND"),
    PARTIAL_REFUND("PARTIAL_REFUND"),
    ORIGINAL_REFUND("ORIGINAL_REFUND"),
    EXPENSE_REFUND("EXPENSE_REFUND"),
    REVERSAL("REVERSAL");


    public final String value;

    TransactionType2(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Every constant returns UNKNOWN here, not itself.
     */
    @Override
    public Object copy() {
        return UNKNOWN;
    }

}
