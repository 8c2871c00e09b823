package ixrarex.payment;

/**
 * Tells the user that the last operation is being reversed: a processing dialog for the
 * cancellation, whose closing reports the print error type of the reversed operation.
 */
public class ReversalNotifier {
    public final ActivityContext activity;
    public final PaymentMethod paymentMethod;

    public ReversalNotifier(ActivityContext activity, PaymentMethod paymentMethod) {
        this.activity = activity;
        this.paymentMethod = paymentMethod;
    }

    public void notifyReversal(RequestMode response, PrintErrorType printErrorType) {
        Log2.info("reversal of the last operation, %s request", response);
        ResultDialog dialog = new ResultDialog(paymentMethod, null, activity, null, printErrorType);
        // The listener shows its cancellation dialog only once it is marked cancelled.
        dialog.cancelled = true;
        dialog.onDismiss(null);
    }
}
