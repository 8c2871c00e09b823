package ixrarex.payment;

/**
 * The contactless kernel's payment scheme, in EMV kernel id order (Mastercard 2, Visa 3, Amex 4).
 * PaymentCandidates reads the ordinal: MASTERCARD and AMEX compare amounts with limits
 * inclusively.
 */
public enum CardScheme3 {
    MASTERCARD,
    VISA,
    AMEX,
    MIR,
    PURE,
    UNSUPPORTED
}
