// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the transaction type of a card read (EMV tag 9C).
package ru.fenvavo.aisino_common.data;

public enum TransactionType {
    PURCHASE("00"),
    CANCEL("02"),
    REFUND("20");

    public final String code;

    TransactionType(String code) {
        this.code = code;
    }
}
