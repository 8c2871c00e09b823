/*
 * Hands a card-reader callback to the Dispatcher's delegate when run, so the dispatch happens on
 * whatever thread executes this Runnable.
 */
package ixrarex.payment;

public final class DeferredTask implements Runnable {
    public final Dispatcher presenter;
    public final CardReaderCallback2 item;

    public DeferredTask(Dispatcher presenter, CardReaderCallback2 item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void run() {
        Dispatcher presenter = this.presenter;
        CardReaderCallback2 item = this.item;
        presenter.delegate.dispatch(item);
    }
}
