/*
 * Hands the click to the card payment strategy's showCardDialog, together with the activity and
 * device state fixed at construction. The clicked view itself is ignored.
 */
package ixrarex.payment;

import android.view.View;

/**
 * The operation screen's refund button: opens the refund dialog for the operation.
 */
public final class CallbackClickAction implements View.OnClickListener {

    public final CardPaymentFillingStrategy strategy;
    public final BaseToolbarActivity activity;
    public final DeviceState details;

    public CallbackClickAction(CardPaymentFillingStrategy strategy, BaseToolbarActivity activity, DeviceState details) {
        this.strategy = strategy;
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        strategy.showCardDialog(details, activity);
    }
}
