package ixrarex.payment;

public final class PresenterListener implements RequestSender2 {
    public final CardReaderController presenter;

    @Override
    public final void onEvent(PaymentRequest3 request) {
        this.presenter.execute();
    }

    public PresenterListener(CardReaderController cardReaderController) {
        this.presenter = cardReaderController;
    }
}
