/*
 * Forwards its stored PaymentCallback3 to the dispatcher's target.onOperation on whichever thread
 * runs it. The target is read at run time, not at construction.
 */
package ixrarex.payment;

public final class OperationRunnable implements Runnable {
    public final Dispatcher owner;
    public final PaymentCallback3 item;

    public OperationRunnable(Dispatcher dispatcher, PaymentCallback3 paymentCallback3) {
        this.owner = dispatcher;
        this.item = paymentCallback3;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.owner;
        PaymentCallback3 paymentCallback3 = this.item;
        dispatcher.target.onOperation(paymentCallback3);
    }
}
