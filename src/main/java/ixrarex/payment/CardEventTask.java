package ixrarex.payment;

/**
 * Reports an unknown card error through the presenter.
 */
public final class CardEventTask implements Runnable {

    public final ScreenPresenter controller;

    public CardEventTask(ScreenPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showError(PaymentSystem.CARD, PrintErrorType.UNKNOWN);
    }

}
