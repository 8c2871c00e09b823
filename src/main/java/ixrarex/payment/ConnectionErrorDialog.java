package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The reader could not be connected, or the connection was lost. Closing the message ends the card
 * flow. When the reader is only busy with another connection (alreadyInUse), the message may also
 * be dismissed.
 */
public class ConnectionErrorDialog {
    public final ActivityContext activity;
    public final String message;
    public final Boolean alreadyInUse;
    public final CardTransactionFlowController2 controller;

    public ConnectionErrorDialog(ActivityContext activity, String message, Boolean alreadyInUse,
                                 CardTransactionFlowController2 controller) {
        this.activity = activity;
        this.message = message;
        this.alreadyInUse = alreadyInUse;
        this.controller = controller;
    }

    public void show() {
        // A missing message falls back to the lost-connection text.
        String text = message != null ? message
                : activity.getString(R.string.card_transaction_flow_controller_cannot_reconnect_to_device_description);
        activity.showCloseDialog(
                activity.getString(R.string.card_transaction_flow_controller_cannot_reconnect_to_device_title),
                text, Boolean.TRUE.equals(alreadyInUse), new FinishTask(controller), null);
    }
}
