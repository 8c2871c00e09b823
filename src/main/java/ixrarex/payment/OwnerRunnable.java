/*
 * Deferred task that passes the captured listener to the owner's delegate dispatcher when run; the
 * delegate is read at run time, not at construction.
 */
package ixrarex.payment;

public final class OwnerRunnable implements Runnable {
    public final TransactionEventListener2 item;
    public final Dispatcher owner;

    public OwnerRunnable(Dispatcher owner, TransactionEventListener2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.delegate.dispatch(this.item);
    }
}
