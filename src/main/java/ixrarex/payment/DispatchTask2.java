/*
 * Runnable that hands a stored update to the dispatcher's delegate; the delegate field is read
 * when run executes, not when the task is built.
 */
package ixrarex.payment;

public final class DispatchTask2 implements Runnable
{
    public final Dispatcher dispatcher;
    public final TransactionCallbacks2 update;

    @Override
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        dispatcher.delegate.handleUpdate(update);
    }

    public DispatchTask2(Dispatcher dispatcher, TransactionCallbacks2 update) {
        this.dispatcher = dispatcher;
        this.update = update;
    }
}
