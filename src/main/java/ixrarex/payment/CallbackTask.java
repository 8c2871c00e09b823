/*
 * Runnable that attaches the stored transaction UI callbacks to the dispatcher's owner, so that
 * call happens on whatever thread runs it.
 */
package ixrarex.payment;

public final class CallbackTask implements Runnable {

    public final Dispatcher target;
    public final TransactionUiCallbacks item;

    @Override
    public final void run() {
        this.target.owner.attachCallbacks(this.item);
    }

    public CallbackTask(Dispatcher target, TransactionUiCallbacks item) {
        this.target = target;
        this.item = item;
    }
}
