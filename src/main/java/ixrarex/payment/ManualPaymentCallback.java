package ixrarex.payment;

/**
 * The reader-side callback of a manual card payment: it holds the presenter's callbacks for the
 * payment (ManualResponseMapper builds it).
 */
public class ManualPaymentCallback {
    public final ManualCardCallbacks callbacks;

    public ManualPaymentCallback(ManualCardCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
