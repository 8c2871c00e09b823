/*
 * Enumerates payment methods; CancelPaymentPresenter always cancels with CARD.
 */
package ixrarex.payment;

public enum PaymentMethod {
    CARD,
    CASH,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    M_VISA,
    UNKNOWN,
    CRYPTO
}
