/*
 * Runnable that holds a PaymentResultCallbacks and passes it to the owner Dispatcher's receiver
 * only when run is called.
 */
package ixrarex.payment;

public final class DeferredCall3 implements Runnable {
    public final Dispatcher owner;
    public final PaymentResultCallbacks item;

    public DeferredCall3(Dispatcher owner, PaymentResultCallbacks item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        owner.receiver.handle(item);
    }
}
