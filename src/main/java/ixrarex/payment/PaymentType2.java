package ixrarex.payment;

/**
 * Describes payment type specified for some payment in the system.
 */
public enum PaymentType2 {
    /**
     * Declaration order fixes the ordinal() values, so reordering these constants changes them.
     */
    UNKNOWN,
    CARD,
    CASH,
    BOTH,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    M_VISA
}
