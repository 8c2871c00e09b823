/*
 * Two-way mapping between TransactionType7 and CardOperationType by ordinal. Ordinals 1 to 6 are
 * paired, and any other ordinal becomes UNKNOWN in either direction.
 */
package ixrarex.payment;

public class TransactionTypeConverter extends Converter6 {
    @Override
    public Object map(Object sourceEntity) {
        // map switches on the TransactionType7 ordinal, so a value at ordinal 0 or past 6 yields
        // UNKNOWN.
        switch (((TransactionType7) sourceEntity).ordinal()) {
            case 1: return CardOperationType.PAYMENT;
            case 2: return CardOperationType.EXPENSE;
            case 3: return CardOperationType.REFUND;
            case 4: return CardOperationType.EXPENSE_REFUND;
            case 5: return CardOperationType.CANCEL;
            case 6: return CardOperationType.REVERSAL_OF_LAST;
            default: return CardOperationType.UNKNOWN;
        }
    }

    @Override
    public Object fromData(Object targetEntity) {
        // fromData switches on the CardOperationType ordinal: ordinals 1 to 6 give INCOMING
        // through REVERSAL_OF_LAST, and anything else gives UNKNOWN.
        switch (((CardOperationType) targetEntity).ordinal()) {
            case 1: return TransactionType7.INCOMING;
            case 2: return TransactionType7.EXPENSE;
            case 3: return TransactionType7.INCOMING_REFUND;
            case 4: return TransactionType7.EXPENSE_REFUND;
            case 5: return TransactionType7.CANCEL;
            case 6: return TransactionType7.REVERSAL_OF_LAST;
            default:
                return TransactionType7.UNKNOWN;
        }
    }
}
