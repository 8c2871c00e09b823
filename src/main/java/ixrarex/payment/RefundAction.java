package ixrarex.payment;

import android.app.Dialog;

/**
 * A refund waiting for its confirmation dialog: the activity, the amount (requestId), how the
 * money goes back, the refund dialog and the operation refunded. ConfirmClickListener2 routes it
 * once the accounting subject and tax rate are chosen.
 */
public class RefundAction {
    public final ActivityContext activity;
    public final long requestId;
    public final PaymentType2 paymentType;
    public final Dialog dialog;
    public final DeviceState deviceState;

    public RefundAction(ActivityContext activity, long amount, PaymentType2 paymentType, Dialog dialog, DeviceState deviceState) {
        this.activity = activity;
        this.requestId = amount;
        this.paymentType = paymentType;
        this.dialog = dialog;
        this.deviceState = deviceState;
    }
}
