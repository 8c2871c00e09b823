package ixrarex.payment;

import android.content.DialogInterface;

/**
 * Starts the mVisa refund of the given transaction for the given amount when the dialog is
 * dismissed.
 */
public final class OtherMoneyDismissListener implements DialogInterface.OnDismissListener {

    public final long amount;
    public final ActivityContext activity;
    public final DeviceState refundInfo;

    public OtherMoneyDismissListener(long amount, ActivityContext activity, DeviceState refundInfo) {
        this.amount = amount;
        this.activity = activity;
        this.refundInfo = refundInfo;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        VisaRefundFlowController controller = new VisaRefundFlowController(activity,
                activity.getSessionApp().coreClient,
                new OperationOptions(new OperationOptions.Builder(amount)));
        // The refunded transaction is set before execute() so the flow starts with it.
        controller.cardData = refundInfo;
        controller.execute();
    }
}
