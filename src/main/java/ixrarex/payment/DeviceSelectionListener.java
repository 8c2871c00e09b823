/*
 * Reader-connection callbacks bound to a HolderWrapper owner. Most events only write a log line;
 * completion, status and device-selection events act on the owner's delegate. Completion saves the
 * serial number, hides progress, then notifies the delegate's listener first as a reader-type
 * handler and then as a payment-flow listener. A status event shows its text as an error. A
 * selection list with exactly one reader starts that reader on the current fiscal operation.
 */
package ixrarex.payment;

import java.util.List;

public class DeviceSelectionListener implements ItemListView {
    public final ActionMarker owner;

    @Override
    public void onCancel() {
        Log2.debug("Wrong API called");
    }

    @Override
    public void onCompleted(TransactionResult2 notification2) {
        // Throws ClassCastException unless the notification is a SerialNotification.
        SerialNotification serialNotification = (SerialNotification) notification2;
        Log2.log("onCompleted, serialNumber: %s", serialNotification.serialNumber);
        ActionMarker actionMarker = this.owner;
        String str = serialNotification.serialNumber;
        ((HolderWrapper) actionMarker).delegate.serialNumber = str;
        ((HolderWrapper) actionMarker).delegate.host.hideProgress();
        ((ReaderTypeHandler) ((HolderWrapper) actionMarker).delegate.listener).handle(DeviceKind.READER);
        ((PaymentFlowListener) ((HolderWrapper) actionMarker).delegate.listener).onPayment(((HolderWrapper) actionMarker).delegate);
    }

    @Override
    public void hideKeyboard() {
        Log2.log("onCardReaderForTransactionGettingCompleted");
    }

    @Override
    public void clearItems() {
        Log2.log("onNoBoundedDevicesFound");
    }

    @Override
    public void showError(String str) {
        Log2.log("onConnectingProcessStarted");
    }

    @Override
    public void showTags(List list) {
        Log2.log("WonDeviceToConnectSelectionRequested");
    }

    @Override
    public void onNotAuthorized() {
        Log2.log("notAuthorized");
    }

    @Override
    public void showStatus(boolean z, String str) {
        // The boolean is ignored; only the text reaches the delegate's error display.
        Log2.log("onDisconnectedEventReceivedOrCanNotEstablishConnection");
        ((HolderWrapper) this.owner).delegate.showError(str);
    }

    @Override
    public void showItems(List list) {
        Log2.log("onDeviceToUseSelectionRequested");
        // Only a single choice is accepted: an empty list or two or more readers fall through to
        // the exception.
        if (list.size() == 1) {
            ActionMarker actionMarker = this.owner;
            // The current navigation operation must be a FiscalOperation, or the cast throws.
            CardReaderTypeToUse cardReaderTypeToUse = (CardReaderTypeToUse) list.get(0);
            ((FiscalOperation) ((HolderWrapper) actionMarker).delegate.host.getSessionApp().navigation.getCurrentOperation()).startCardReader(cardReaderTypeToUse);
            return;
        }
        throw new IllegalStateException("Current operation is not supported reader selection!");
    }

    public DeviceSelectionListener(ActionMarker actionMarker) {
        this.owner = actionMarker;
    }
}
