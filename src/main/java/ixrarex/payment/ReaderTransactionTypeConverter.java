package ixrarex.payment;

import ru.fenvavo.aisino_common.data.TransactionType;

/**
 * The card reader's transaction type for an operation, as ReadCardMapper starts a card read: a
 * payment is a purchase, refunds are refunds, a cancel or reversal is a cancel.
 */
public class ReaderTransactionTypeConverter {

    public TransactionType map(CardOperationType type) {
        switch (type) {
            case PAYMENT:
                return TransactionType.PURCHASE;
            case REFUND:
            case EXPENSE_REFUND:
                return TransactionType.REFUND;
            case CANCEL:
            case REVERSAL_OF_LAST:
                return TransactionType.CANCEL;
            default:
                throw new IllegalArgumentException("No card read transaction type for " + type);
        }
    }
}
