package ixrarex.payment;

/**
 * What a print or registration event was about, as passed to the print result handlers.
 */
public enum EventData {
    UNKNOWN,
    FISCAL_TRANSACTION,
    REPEAT_TRANSACTION,
    TEMPLATE_PRINT,
    Z_REPORT
}
