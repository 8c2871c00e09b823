/*
 * Runnable that calls flushCache on its CardReaderPresenter owner's activity each time it runs.
 */
package ixrarex.payment;

public final class CacheFlushTask implements Runnable {

    public final CardReaderPresenter owner;

    public CacheFlushTask(CardReaderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.flushCache();
    }

}
