package ixrarex.payment;

/**
 * Shows on the UI thread that the firmware update failed, with the reader's error code; closing
 * the dialog ends the flow.
 */
public final class UpdateErrorTask implements Runnable {

    public final AdditionalOperationController controller;
    public final int descriptionRes;
    public final ResponseCode responseCode;
    public final String errorHex;

    public UpdateErrorTask(AdditionalOperationController controller, int descriptionRes,
                           ResponseCode responseCode, String errorHex) {
        this.controller = controller;
        this.descriptionRes = descriptionRes;
        this.responseCode = responseCode;
        this.errorHex = errorHex;
    }

    @Override
    public void run() {
        ActivityContext activity = controller.activity;
        String details = responseCode != null ? responseCode.name() + " (" + errorHex + ")" : errorHex;
        activity.showCloseDialog(activity.getString(descriptionRes), details, false,
                new FinishTask(controller), null);
    }
}
