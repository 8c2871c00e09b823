package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows the reader connection error on the UI thread it is posted to: the reader could not be
 * connected, or the connection was lost. Closing the message ends the card flow. When the reader is
 * only busy with another connection (approved: the flow's connectAlreadyInUseError), the message
 * may also be dismissed.
 */
public final class ShowConnectionErrorTask implements Runnable {
    public final RequestRecord dialog;

    public ShowConnectionErrorTask(RequestRecord dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ActivityContext activity = dialog.request;
        // A missing message falls back to the lost-connection text.
        String text = dialog.tag != null ? dialog.tag
                : activity.getString(R.string.card_transaction_flow_controller_cannot_reconnect_to_device_description);
        activity.showCloseDialog(
                activity.getString(R.string.card_transaction_flow_controller_cannot_reconnect_to_device_title),
                text, Boolean.TRUE.equals(dialog.approved), new FinishTask(dialog.response), null);
    }
}
