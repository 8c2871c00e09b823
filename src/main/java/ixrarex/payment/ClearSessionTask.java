/*
 * Runnable tied to a TransactionSession that clears its handler's pendingTask field and then calls
 * resume on that handler.
 */
package ixrarex.payment;

public final class ClearSessionTask implements Runnable {
    public final TransactionSession owner;
    @Override
    public final void run() {
        SessionHandler handler = this.owner.handler;
        handler.pendingTask = null;
        handler.resume();
    }

    public ClearSessionTask(TransactionSession owner) {
        this.owner = owner;
    }
}
