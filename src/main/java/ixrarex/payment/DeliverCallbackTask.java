/*
 * Runnable that hands the stored callbacks to the dispatcher's handler only when it is run, not
 * when it is built.
 */
package ixrarex.payment;

public final class DeliverCallbackTask implements Runnable {
    public final Dispatcher target;
    public final TransactionCallbacks result;

    @Override
    public final void run() {
        target.handler.deliver(result);
    }

    public DeliverCallbackTask(Dispatcher target, TransactionCallbacks result) {
        this.target = target;
        this.result = result;
    }
}
