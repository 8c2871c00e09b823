package ixrarex.payment;

import java.util.Objects;

/**
 * Takes the tax system chosen in the refund's tax-system dialog: the refund controller keeps it
 * and performs the refund, as it does at once when there is only one to choose.
 */
public final class DialogCloseHandler implements Callback6 {
    public final RefundController2 controller;

    public DialogCloseHandler(RefundController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(StatusEvent event) {
        RefundController2 controller = this.controller;
        Objects.requireNonNull(controller);
        controller.listener = event.status;
        controller.performRefund();
    }
}
