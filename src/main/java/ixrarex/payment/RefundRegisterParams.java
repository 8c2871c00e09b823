package ixrarex.payment;

/**
 * A refund's register data with its fiscal receipt (RefundRegisterRequest4): the QR or barcode
 * status it was paid with, the payment method, and the fiscal check and the cash register (KKT)
 * serial the refund was printed on. The terminal comes from PaymentData.
 */
public class RefundRegisterParams extends PaymentData {
    /** Null when the payment carried no status; the request then sends no status message. */
    public StatusInfo statusInfo;
    /** Picks the instrument the request's PIData names (by ordinal, as PaymentData.transactionType). */
    public PaymentType2 paymentMethod;
    public FiscalCheck fiscalCheck;
    public String serialKktId;

    /** The fiscal check a refund was printed as: its number. */
    public static class FiscalCheck {
        public final String number;

        public FiscalCheck(String number) {
            this.number = number;
        }
    }
}
