/*
 * Runnable that asks the dispatcher's handler to retry the stored payment request. The handler is
 * looked up when run is called, not at construction.
 */
package ixrarex.payment;

public final class RetryRunnable implements Runnable {

    public final Dispatcher presenter;
    public final PaymentResultCallbacks request;

    @Override public final void run() {
        Dispatcher dispatcher = presenter;
        PaymentResultCallbacks paymentRequest = request;
        dispatcher.handler.retry(paymentRequest);
    }

    public RetryRunnable(Dispatcher dispatcher, PaymentResultCallbacks paymentRequest) {
        presenter = dispatcher;
        request = paymentRequest;
    }
}
