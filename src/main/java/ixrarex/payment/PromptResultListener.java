package ixrarex.payment;

/**
 * Runs when the user confirms cancelling the M-Visa payment: the QR operation is cancelled.
 */
public final class PromptResultListener implements Runnable {
    public final MVisaPaymentPresenter presenter;

    public PromptResultListener(MVisaPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.operation.cancelOperation();
    }
}
