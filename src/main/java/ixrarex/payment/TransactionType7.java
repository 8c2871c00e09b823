/*
 * Lists transaction types and maps them to operation categories: the two plain directions are
 * payments, the two refund kinds are refunds, CANCEL and REVERSAL_OF_LAST are cancellations, and
 * UNKNOWN is unknown. isRefundOrCancellation and categoryOf both read getCategory.
 */
package ixrarex.payment;

public enum TransactionType7 {
    UNKNOWN,
    INCOMING,
    EXPENSE,
    INCOMING_REFUND,
    EXPENSE_REFUND,
    CANCEL,
    REVERSAL_OF_LAST;

    public boolean isRefundOrCancellation() {
        OperationCategory type = getCategory();
        return type == OperationCategory.REFUND || type == OperationCategory.CANCEL;
    }

    public static OperationCategory categoryOf(TransactionType7 group) {
        // A null type gives null, not OperationCategory.UNKNOWN.
        if (group == null) {
            return null;
        }
        return group.getCategory();
    }

    public OperationCategory getCategory() {
        switch (this) {
            case INCOMING:
            case EXPENSE:
                return OperationCategory.PAYMENT;
            case INCOMING_REFUND:
            case EXPENSE_REFUND:
                return OperationCategory.REFUND;
            case CANCEL:
            case REVERSAL_OF_LAST:
                return OperationCategory.CANCEL;
            default:
                return OperationCategory.UNKNOWN;
        }
    }
}
