/*
 * Receives card reader and transaction callbacks and forwards the ones that matter to the
 * CardReaderPresenter held in callback. Errors and cancellation go to showError, a completed
 * transaction goes to onResponse, and a single offered reader type goes to
 * onCardReaderTypeSelected. Callbacks that only log leave the presenter untouched. Those for
 * device selection, unbound devices and missing authorization throw IllegalStateException, so
 * reaching them stops the flow.
 */
package ixrarex.payment;

import java.util.List;

/**
 * Class which handle callback from device
 */
public class DeviceEventHandler implements TransactionListener5, ErrorHandler, ItemListView {

    //Callback to inform presenter about changed state
    public final CardReaderPresenter callback;

    public DeviceEventHandler(CardReaderPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void showStatus( boolean status, String initializationStatus) {
        Log2.info("onDisconnectedEventReceivedOrCanNotEstablishConnection");
    }

    /**
     * Show error when it occurs
     */
    public void handleError(CardData5 message) {
        Log2.debug("onError");
        // The cast assumes every error delivered here is a PaymentError; any other CardData5 fails
        // with ClassCastException before the presenter is called.
        PaymentError error = (PaymentError) message;
        callback.showError(error.getMessage(), error.category);
    }

    @Override
    public void onCancel() {
        Log2.debug("onWrongApiCalled");
        // Cancellation is reported to the presenter as an error with no message and no category.
        callback.showError(null, null);
    }

    /**
     * Not authorized
     */
    @Override
    public void onNotAuthorized() {
        Log2.debug("notAuthorized");
        throw new IllegalStateException("User must be authorized at the step of loading terminal configuration");
    }

    /**
     * On Complete
     */
    @Override
    public void onCompleted(TransactionResult2 response) {
        Log2.notice("onCompleted");
        callback.onResponse((Notification2) response);
    }

    @Override
    public void clearItems() {
        Log2.debug("onNoBoundedDevicesFound");
        throw new IllegalStateException("SoftPos or SmartPos device can't be not bounded");
    }

    @Override
    public void showError(String errorMessage) {
        Log2.verbose("onConnectingProcessStarted");
    }

    @Override
    public void showTags(List tagID) {
        Log2.debug("onDeviceToConnectSelectionRequested");
        throw new IllegalStateException("Device selection can't be requested during the SmartPos or SoftPos devices");
    }

    /**
     * Uses the only offered card reader, selection between several readers is not supported
     */
    @Override
    public void showItems(List cardReaderTypesToUse) {
        Log2.notice("onDeviceToUseSelectionRequested");
        // An empty list also takes the throwing branch; only a list of exactly one entry is
        // accepted, and that element must be a CardReaderTypeToUse.
        if (cardReaderTypesToUse.size() == 1) {
            callback.onCardReaderTypeSelected((CardReaderTypeToUse) cardReaderTypesToUse.get(0));
        } else {
            throw new IllegalStateException("Current operation does not supported reader selection!");
        }
    }

    @Override
    public void hideKeyboard() {
        Log2.verbose("onCardReaderForTransactionGettingCompleted");
    }
}
