package ixrarex.payment;

public interface ResultCallback4 {
    /**
     * Receives a manual card payment request and its result together in one call.
     */
    void onResult(ManualPaymentRequest request, ManualPaymentCallback callback);
}
