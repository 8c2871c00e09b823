package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Ends the firmware update flow on the UI thread: an updated reader closes the screen, a failed
 * update is shown first.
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
        activity.showCloseDialog(activity.getString(R.string.on_false_update_firmware_description),
                result.message, false, new FinishTask(controller), null);
    }
}
