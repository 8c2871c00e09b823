package app.ixrarex.payment;

import ru.fenvavo.basempos.transaction.flow.DynamicQrPaymentActivity;

/**
 * Runs when the user confirms the reversal on the dynamic QR screen: the QR operation is
 * cancelled.
 */
public final class ReversalConfirm implements Runnable {
    public final DynamicQrPaymentActivity activity;

    public ReversalConfirm(DynamicQrPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.cancelOperation();
    }
}
