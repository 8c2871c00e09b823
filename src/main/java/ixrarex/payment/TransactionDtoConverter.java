/*
 * Maps a TransactionDto to a TransactionInfo through its Builder. Fields are copied directly, and
 * the type is translated by enum ordinal.
 */
package ixrarex.payment;

public class TransactionDtoConverter extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        TransactionDto dto = (TransactionDto) source;
        TransactionInfo.Builder builder = new TransactionInfo.Builder();
        builder.id = dto.id;
        builder.amount = dto.amount;
        builder.currency = dto.currency;
        builder.description = dto.description;
        TransactionType2 type = dto.type;
        // UNKNOWN stays in place for a null type, for ordinal 0 and for any ordinal above 5.
        TransactionType5 transactionType = TransactionType5.UNKNOWN;
        if (type != null) {
            // Matches by declaration position in TransactionType2, so reordering that enum changes
            // the mapping. For example, its second constant (ordinal 1) maps to PAYMENT.
            switch (type.ordinal()) {
                case 1:
                    transactionType = TransactionType5.PAYMENT;
                    break;
                case 2:
                    transactionType = TransactionType5.EXPENSE;
                    break;
                case 3:
                    transactionType = TransactionType5.REFUND;
                    break;
                case 4:
                    transactionType = TransactionType5.EXPENSE_REFUND;
                    break;
                case 5:
                    transactionType = TransactionType5.REVERSAL;
                    break;
            }
        }
        builder.transactionType = transactionType;
        builder.extra = dto.extra;
        return new TransactionInfo(builder);
    }

}
