/*
 * Runnable that resets the transaction context held in the card payment presenter's data each time
 * it runs.
 */
package ixrarex.payment;

public final class ResetRunnable implements Runnable {
    public final CardPaymentPresenter owner;

    @Override
    public final void run() {
        CardPaymentPresenter processController = this.owner;
        processController.data.transactionContext.reset();
    }

    public ResetRunnable(CardPaymentPresenter processController) {
        this.owner = processController;
    }
}
