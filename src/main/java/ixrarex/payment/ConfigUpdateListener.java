/*
 * On a status event, stores the event's status as the owner's listener and restarts the owner's
 * current transaction.
 */
package ixrarex.payment;

public final class ConfigUpdateListener implements Callback6 {
    public final CardTransactionFlowController2 owner;

    public ConfigUpdateListener(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(StatusEvent event) {
        CardTransactionFlowController2 owner = this.owner;
        // This is set before startTransaction, so the restarted transaction sees the new status.
        owner.listener = event.status;
        owner.startTransaction(owner.transaction);
    }
}
