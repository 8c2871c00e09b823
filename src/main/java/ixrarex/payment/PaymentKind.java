package ixrarex.payment;

/**
 * How an operation was paid. The operation details screen picks its renderer by the position of
 * these constants, so their order is fixed.
 */
public enum PaymentKind {
    UNKNOWN,
    CARD,
    CASH,
    ALIPAY,
    ECOM,
    M_VISA,
    QPS,
    DYNAMIC_QR
}
