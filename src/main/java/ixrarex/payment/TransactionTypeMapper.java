/*
 * Maps a TransactionType4 to a terminal transaction type by declaration position: the first
 * constant maps to purchase, and the second and third map to refund.
 */
package ixrarex.payment;

/**
 * Сопоставляет тип операции с типом транзакции терминала.
 */
public class TransactionTypeMapper implements ValueMapper<TransactionType4, TerminalTransactionType> {

    @Override
    public TerminalTransactionType map(TransactionType4 type) {
        // Any later constant throws IllegalArgumentException, and reordering the enum changes the
        // mapping.
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            return TerminalTransactionType.TRANSACTION_TYPE_PURCHASE;
        }
        if (ordinal == 1 || ordinal == 2) {
            return TerminalTransactionType.TRANSACTION_TYPE_REFUND;
        }
        throw new IllegalArgumentException("Unknown type");
    }
}
