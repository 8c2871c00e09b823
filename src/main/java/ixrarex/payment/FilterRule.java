package ixrarex.payment;

/**
 * A kind of transaction that a list filter lets through; the names match the transaction
 * methods they select.
 */
public enum FilterRule {
    CARD,
    M_VISA,
    DYNAMIC_QR,
    QPS
}
