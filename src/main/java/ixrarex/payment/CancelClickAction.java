/*
 * Hands the click to the card payment strategy's startReversal, together with the activity and
 * device state fixed at construction. The clicked view itself is ignored.
 */
package ixrarex.payment;

import android.view.View;

/**
 * The operation screen's cancel button: starts the reversal of the operation.
 */
public final class CancelClickAction implements View.OnClickListener {

    public final CardPaymentFillingStrategy strategy;
    public final BaseToolbarActivity activity;
    public final DeviceState details;

    public CancelClickAction(CardPaymentFillingStrategy strategy, BaseToolbarActivity activity, DeviceState details) {
        this.strategy = strategy;
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        strategy.startReversal(details, activity);
    }
}
