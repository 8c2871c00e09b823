/*
 * A Runnable that makes the presenter show its error dialog with type UNKNOWN.
 */
package ixrarex.payment;

public final class UnknownResultTask implements Runnable {
    public final CardPaymentPresenter service;

    public UnknownResultTask(CardPaymentPresenter service) {
        this.service = service;
    }

    @Override
    public final void run() {
        CardPaymentPresenter service = this.service;
        // cardMode is read when the task runs, not when it is created.
        service.showErrorDialog(service.cardMode, PrintErrorType.UNKNOWN);
    }
}
