package ixrarex.payment;

/**
 * Runnable that makes the cash reversal controller show an UNKNOWN print error dialog for its
 * current payment method.
 */
public final class StatusUpdateTask implements Runnable {
    public final CashReversalController presenter;

    @Override
    public final void run() {
        presenter.showErrorDialog(presenter.paymentMethod, PrintErrorType.UNKNOWN);
    }

    public StatusUpdateTask(CashReversalController presenter) {
        this.presenter = presenter;
    }
}
