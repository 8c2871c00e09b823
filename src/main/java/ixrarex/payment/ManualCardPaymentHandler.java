/*
 * Reader callback handler whose constructor ignores its arguments; unsupportedMethod only writes a
 * debug log line.
 */
package ixrarex.payment;

public class ManualCardPaymentHandler implements ReaderCallbacks {
    public ManualCardPaymentHandler(PaymentHost activity, ResultHolder gestureHolder) {
    }

    @Override
    public void unsupportedMethod() {
        Log2.debug("ManualCardPaymentCallbackHandler unsupportedMethod");
    }
}
