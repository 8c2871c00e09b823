/*
 * Runnable whose run shows the controller's error dialog for PaymentMethod.CARD with the stored
 * PrintErrorType, so that call can be queued as a task.
 */
package ixrarex.payment;

public final class CardPresenterTask implements Runnable {
    public final CardTransactionFlowController2 presenter;
    public final PrintErrorType card;

    public CardPresenterTask(CardTransactionFlowController2 presenter, PrintErrorType card) {
        this.presenter = presenter;
        this.card = card;
    }

    @Override public final void run() {
        this.presenter.showErrorDialog(PaymentMethod.CARD, card);
    }
}
