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

    /** The update run's outcome (its flow's one final result). */
    @Override
    public void onCompleted(Notification2 result) {
        onResult(result);
    }

    @Override
    public void onCancel() {
        Log2.debug("onWrongApiCalled");
        // A run the core can't start is an update error with no code, as the keys run's listener
        // (DeviceEventHandler) reports it.
        onError((String) null, null);
    }

    /** A run left by the user ends as a cancel. */
    @Override
    public void onCancelled() {
        onCancel();
    }

    @Override
    public void onWrongApiCalled() {
        Log2.debug("onWrongApiCalled");
        onError((String) null, null);
    }

    /** A card error of the run is an update error with no code, as a cancel. */
    @Override
    public void onError(CardData5 cardData, SessionError error) {
        onError((String) null, null);
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 cardData) {
        onError((String) null, null);
    }

    @Override
    public void onTimeout() {
        onError((String) null, null);
    }

    // The outcome has gone to onCompleted already; the update prints nothing and shows no steps.

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(int step) {
    }

    @Override
    public void onWarnings(List<String> warnings) {
    }

    @Override
    public void onPrinterError(FiscalStatus status) {
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> printer) {
    }

    @Override
    public void onTransactionStarted() {
    }

    @Override
    public void onTransactionStatusChanged(FlowState state) {
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 transactionData) {
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 transactionData) {
    }

    @Override
    public void onUserInformationRequested(boolean requested) {
    }

    @Override
    public void onSessionClosed() {
    }
}
