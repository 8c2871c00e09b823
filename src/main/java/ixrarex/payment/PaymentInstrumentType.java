package ixrarex.payment;

/**
 * The means a payment is made with. PaymentUtils maps these by ordinal: keep the order.
 */
public enum PaymentInstrumentType {
    UNKNOWN,
    CARD,
    CASH,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    QPS,
    M_VISA
}
