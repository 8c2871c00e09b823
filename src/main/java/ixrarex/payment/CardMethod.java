package ixrarex.payment;

/**
 * How a transaction was paid: by card, by M-Visa, by a dynamic QR code, through the QPS
 * system, or not known.
 */
public enum CardMethod {
    UNKNOWN,
    CARD,
    M_VISA,
    DYNAMIC_QR,
    QPS
}
