/*
 * Captures a dispatcher and a transaction view listener so that, when run, the listener is passed
 * to the dispatcher's delegate through dispatchItem.
 */
package ixrarex.payment;

public final class DispatchRunnable2 implements Runnable {
    public final Dispatcher dispatcher;
    public final TransactionViewListener item;

    public DispatchRunnable2(Dispatcher dispatcher, TransactionViewListener item) {
        this.dispatcher = dispatcher;
        this.item = item;
    }

    @Override 
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        TransactionViewListener item = this.item;
        dispatcher.delegate.dispatchItem(item);
    }
}
