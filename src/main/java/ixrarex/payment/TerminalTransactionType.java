package ixrarex.payment;

/**
 * Transaction kinds the terminal kernel is configured for. value is the EMV transaction type
 * (tag 9C) as a hex string. EmvConfigMapper picks by ordinal, so the order matters.
 */
public enum TerminalTransactionType {
    TRANSACTION_TYPE_PURCHASE("00"),
    TRANSACTION_TYPE_REFUND("20");

    public final String value;

    TerminalTransactionType(String value) {
        this.value = value;
    }
}
