/*
 * Runnable that dismisses the owner activity's progress dialog when run.
 */
package ixrarex.payment;

public final class StopPrinterTask implements Runnable {
    public final CardTransactionFlowController2 owner;
    public StopPrinterTask(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.dismissProgressDialog();
    }
}
