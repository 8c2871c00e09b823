package ixrarex.payment;

/**
 * The operation types the operations filter offers. ALL stands for no type filter; the others are
 * filtered by their label, the type's name.
 */
public enum StatusType {
    ALL("ALL"),
    PAYMENT("PAYMENT"),
    EXPENSE("EXPENSE"),
    REFUND("REFUND"),
    REVERSAL("REVERSAL");

    public final String label;

    StatusType(String label) {
        this.label = label;
    }
}
