package ixrarex.payment;

/**
 * What ends the cash refund's receipt step (its processor's close, run once the receipt is printed
 * or cannot be): the refund's success dialog for its payment method, which closes the flow, as the
 * card refund's (ProcessStepCallback) and the Alipay refund's (PaymentServiceNotifier) do.
 */
public final class RefreshTask implements Runnable {
    public final RefundController2 controller;

    public RefreshTask(RefundController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.showRefundDialog(controller.getPaymentMethod());
    }
}
