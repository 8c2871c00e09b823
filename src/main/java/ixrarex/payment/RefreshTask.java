package ixrarex.payment;

/**
 * What the cash refund's second step runs when printing fails: the error dialog for the refund's
 * payment method, after which the flow finishes.
 */
public final class RefreshTask implements Runnable {
    public final RefundController2 controller;

    public RefreshTask(RefundController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.showErrorDialog(controller.getPaymentMethod(), PrintErrorType.UNKNOWN);
    }
}
