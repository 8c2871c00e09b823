package ixrarex.payment;

/**
 * What a card session is for. Callers switch on the ordinal (TransactionTypeConverter maps
 * ordinals 1 to 6 one to one; AdditionalOperationController, AppContext.runTransaction,
 * CardReaderStrategyFactory2, TransactionFactory and TransactionResultHandler2 read
 * UPDATE_FIRMWARE as 10), so the order of the constants is fixed. The tree names no constant for
 * ordinals 8 and 9: UNNAMED_8 and UNNAMED_9 only hold those places, and nothing sets them.
 */
public enum CardOperationType {
    UNKNOWN,
    PAYMENT,
    EXPENSE,
    REFUND,
    EXPENSE_REFUND,
    CANCEL,
    REVERSAL_OF_LAST,
    GET_CARD_DATA,
    UNNAMED_8,
    UNNAMED_9,
    UPDATE_FIRMWARE;

    /** The operation's code in the host's requests: its constant's name. */
    public final String code = name();
}
