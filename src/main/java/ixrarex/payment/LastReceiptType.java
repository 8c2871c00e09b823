package ixrarex.payment;

/**
 * Which of the fiscal printer's last receipts to print again.
 */
public enum LastReceiptType {
    LAST_SUCCESSFUL_FISCAL_RECEIPT,
    LAST_FORMED_FISCAL_RECEIPT
}
