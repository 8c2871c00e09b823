package ixrarex.payment;

/**
 * What a card session is for. Callers switch on the ordinal (TransactionTypeConverter maps
 * ordinals 1 to 6 one to one), so the order of the constants is fixed.
 */
public enum CardOperationType {
    UNKNOWN,
    PAYMENT,
    EXPENSE,
    REFUND,
    EXPENSE_REFUND,
    CANCEL,
    REVERSAL_OF_LAST,
    UPDATE_FIRMWARE,
    GET_CARD_DATA;

    /** The operation's code in the host's requests: its constant's name. */
    public final String code = name();
}
