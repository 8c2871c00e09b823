/*
 * Defers a payment request to the dispatcher's handler: the constructor captures the dispatcher,
 * request and callback, and run passes the request and callback to owner.handler.handle on
 * whichever thread runs it.
 */
package ixrarex.payment;

public final class CallbackRunnable implements Runnable {
    public final Dispatcher owner;
    public final PaymentRequest request;
    public final ConfigHolder2 callback;

    public CallbackRunnable(Dispatcher owner, PaymentRequest request, ConfigHolder2 callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Dispatcher owner = this.owner;
        PaymentRequest request = this.request;
        ConfigHolder2 callback = this.callback;
        owner.handler.handle(request, callback);
    }
}
