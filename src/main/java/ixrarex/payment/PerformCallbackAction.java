/*
 * Builds a refund dialog from the host activity, the operation's details and the strategy's
 * receipts, tagged as a dynamic QR payment. It shows the dialog, then keeps the soft keyboard
 * hidden when the dialog appears.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The dynamic QR operation screen's refund button: opens the refund dialog for the operation,
 * with the goods the strategy holds.
 */
public final class PerformCallbackAction implements Runnable {
    public final DynamicQrStrategyView strategy;
    public final TransactionDetailsFragment fragment;
    public final DeviceState details;
    public final BaseToolbarActivity activity;

    public PerformCallbackAction(DynamicQrStrategyView strategy, TransactionDetailsFragment fragment, DeviceState details, BaseToolbarActivity activity) {
        this.strategy = strategy;
        this.fragment = fragment;
        this.details = details;
        this.activity = activity;
    }

    @Override
    public void run() {
        Dialog dialog = RefundDialogFactory.createRefundDialog(activity, details, PaymentType2.DYNAMIC_QR, strategy.receipts);
        dialog.show();
        // getWindow may return null, so the keyboard mode is set only when the dialog has a
        // window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }
}
