/*
 * A Runnable that, when run, puts the stored transaction callback onto the dispatcher's queue. The
 * enqueue therefore happens on whichever thread runs the task, not at construction time.
 */
package ixrarex.payment;

public final class DeferredCallTask2 implements Runnable {
    public final Dispatcher dispatcher;
    public final TransactionCallback callback;

    @Override
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        TransactionCallback transactionCallback = this.callback;
        dispatcher.queue.enqueue(transactionCallback);
    }

    public DeferredCallTask2(Dispatcher dispatcher, TransactionCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
}
