package ixrarex.payment;

import java.util.List;

/**
 * The listener of a reader firmware update (the core's showStatus run, which the reader starts
 * when it is given this callback): the reader search goes to its controller as the card flows'
 * does (reader types, readers, none paired, connecting), and the update's outcome, the result or
 * the reader's error code (hex) and the response code it maps to.
 */
public class FirmwareUpdateCallback implements StatusUpdate {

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

    @Override
    public void showItems(List types) {
        controller.onCardReaderTypesFound(types);
    }

    @Override
    public void clearItems() {
        controller.onNoPairedDevicesFound();
    }

    @Override
    public void showError(String deviceName) {
        controller.onReaderConnecting(deviceName);
    }

    @Override
    public void showTags(List devices) {
        controller.onCardReadersFound(devices);
    }

    @Override
    public void showStatus(boolean loading, String message) {
        Log2.info("onDisconnectedEventReceivedOrCanNotEstablishConnection");
    }

    @Override
    public void hideKeyboard() {
        Log2.info("onCardReaderForTransactionGettingCompleted");
    }

    @Override
    public void onNotAuthorized() {
        Log2.error("notAuthorized");
    }

    @Override
    public void onCompleted(TransactionResult2 result) {
        onResult((Notification2) result);
    }

    @Override
    public void onCancel() {
        Log2.debug("onWrongApiCalled");
        // A run the core can't start is an update error with no code, as the keys run's listener
        // (DeviceEventHandler) reports it.
        onError(null, null);
    }
}
