package ixrarex.payment;

/**
 * The kind of operation a transaction type belongs to, which decides the screens after it: the
 * refund types share REFUND, and a cancellation or a reversal of the last operation skips signature
 * and confirmation.
 */
public enum OperationCategory {
    UNKNOWN,
    PAYMENT,
    EXPENSE,
    REFUND,
    EXPENSE_REFUND,
    CANCEL,
    REVERSAL_OF_LAST;

    /** Matches a TransactionType2 or CardOperationType by its name; a null or unmatched type gives UNKNOWN. */
    public static OperationCategory of(Enum<?> type) {
        if (type == null) {
            return UNKNOWN;
        }
        String name = type.name();
        if (name.endsWith("REFUND") && !name.equals("EXPENSE_REFUND")) {
            return REFUND;
        }
        if (name.equals("REVERSAL")) {
            return REVERSAL_OF_LAST;
        }
        for (OperationCategory category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return UNKNOWN;
    }
}
