package ixrarex.payment;

/**
 * Runs once the error step of an external application's card operation is over: the error and
 * the failed operation's data go back to the calling application as a card payment's result.
 */
public final class ErrorStepPresenter implements Runnable {
    public final CardTransactionFlowController2<?> controller;
    public final PaymentError error;
    public final SessionError errorInfo;

    public ErrorStepPresenter(CardTransactionFlowController2<?> controller, PaymentError error,
                              SessionError errorInfo) {
        this.controller = controller;
        this.error = error;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        controller.viewHolder.finishWithAllErrors(error, PaymentInstrumentType.CARD, errorInfo.session,
                controller.activity);
    }
}
