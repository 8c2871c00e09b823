/*
 * Runnable that dismisses the progress dialog of the owner's activity, read at run time.
 */
package ixrarex.payment;

public final class ReloadTask2 implements Runnable {
    public final CardTransactionFlowController2 owner;

    public ReloadTask2(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.dismissProgressDialog();
    }
}
