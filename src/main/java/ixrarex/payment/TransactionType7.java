package ixrarex.payment;

public enum TransactionType7 {
    UNKNOWN,
    INCOMING,
    EXPENSE,
    INCOMING_REFUND,
    EXPENSE_REFUND,
    CANCEL,
    REVERSAL_OF_LAST;

    /**
     * UNKNOWN and PAYMENT types return false. Only refunds and cancellations return true.
     */
    public boolean isRefundOrCancellation() {
        TransactionType3 type = getCategory();
        return type == TransactionType3.REFUND || type == TransactionType3.CANCELLATION;
    }

    public static TransactionType3 categoryOf(TransactionType7 group) {
        // This null check makes categoryOf safe for a null group.
        if (group == null) {
            return null;
        }
        return group.getCategory();
    }

    public TransactionType3 getCategory() {
        switch (this) {
            case INCOMING:
            case EXPENSE:
                return TransactionType3.PAYMENT;
            case INCOMING_REFUND:
            case EXPENSE_REFUND:
                return TransactionType3.REFUND;
            case CANCEL:
            case REVERSAL_OF_LAST:
                return TransactionType3.CANCELLATION;
            // UNKNOWN falls here, and so does any constant added without its own case.
            default:
                return TransactionType3.UNKNOWN;
        }
    }
}
