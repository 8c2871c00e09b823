package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Ends the firmware update flow on the UI thread: an updated reader closes the screen, a failed
 * update is shown first (a network failure by the network text).
 */
public final class UpdateResultTask implements Runnable {

    public final AdditionalOperationController controller;
    public final Notification2 result;

    public UpdateResultTask(AdditionalOperationController controller, Notification2 result) {
        this.controller = controller;
        this.result = result;
    }

    @Override
    public void run() {
        ActivityContext activity = controller.activity;
        if (result.result == AuthResult2.SUCCESSFUL) {
            activity.finish();
            return;
        }
        // A request with no answer carries its code as the message ("-3"): it is told as the
        // network failure, as the other operations' error dialogs tell it.
        String message = result.errorCode == ResponseCode.NETWORK_CONNECTION_ERROR
                ? activity.getString(R.string.error_network_connection) : result.message;
        activity.showCloseDialog(activity.getString(R.string.on_false_update_firmware_description),
                message, false, new FinishTask(controller), null);
    }
}
