/*
 * Runnable that, when run, asks the presenter to show the unknown-error dialog for a card payment.
 */
package ixrarex.payment;

public final class CardEventTask implements Runnable {

    public final BaseTransactionPresenter controller;

    public CardEventTask(BaseTransactionPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showErrorDialog(PaymentMethod.CARD, PrintErrorType.UNKNOWN);
    }

}
