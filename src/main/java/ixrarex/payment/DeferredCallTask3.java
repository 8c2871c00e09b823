/*
 * Runnable that, when run, submits the request captured at construction to the dispatcher's
 * target.
 */
package ixrarex.payment;

public final class DeferredCallTask3 implements Runnable {
    public final Dispatcher owner;
    public final PendingRequest item;

    public DeferredCallTask3(Dispatcher owner, PendingRequest item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    final public void run() {
        this.owner.target.submit(this.item);
    }
}
