package ixrarex.payment;

/**
 * Takes a reader firmware update's outcome to its controller: the update's result, or the
 * reader's error code (hex) and the response code it maps to.
 */
public class FirmwareUpdateCallback {

    public final AdditionalOperationController controller;

    public FirmwareUpdateCallback(AdditionalOperationController controller) {
        this.controller = controller;
    }

    public void onResult(Notification2 result) {
        controller.onUpdateResult(result);
    }

    public void onError(String errorHex, ResponseCode responseCode) {
        controller.showUpdateError(errorHex, responseCode);
    }
}
