package ixrarex.payment;

/**
 * The keyed-in card details of a manual card payment; the presenter sends them as JSON.
 */
public class ManualPaymentInfo {
    public final String pan;
    public final String expiry;
    public final String cvv;

    public ManualPaymentInfo(String pan, String expiry, String cvv) {
        this.pan = pan;
        this.expiry = expiry;
        this.cvv = cvv;
    }
}
