/*
 * Runnable that hands its stored TransactionCallbackAdapter to the owner's executor when run, so
 * the dispatch can be posted and carried out later.
 */
package ixrarex.payment;

public final class ActionRunnable implements Runnable {
    public final Dispatcher owner;
    public final TransactionCallbackAdapter request;

    public ActionRunnable(Dispatcher owner, TransactionCallbackAdapter request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        owner.executor.dispatch(request);
    }
}
