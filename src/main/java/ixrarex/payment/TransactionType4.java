package ixrarex.payment;

public enum TransactionType4 {
    /**
     * Declared codes run 1 through 5 in declaration order.
     */
    INCOMING(1),                // Приход
    INCOMING_REFUND(2),         // Возврат прихода
    REVERSAL(3),                // Аннулирование
    EXPENSE(4),                 // Выплата
    EXPENSE_REFUND(5);          // Возврат выплаты

    TransactionType4(int code) {
    }
}
