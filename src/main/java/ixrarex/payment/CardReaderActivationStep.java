/*
 * Handles an activation event. When the session pays by card and its transaction device is not
 * connected, it routes the Bluetooth reader's connection callbacks to the event and connects the
 * sign device to the selected card reader address. In every other case it only hides the progress
 * view. It accepts only PrinterContract messages and never reports itself empty.
 */
package ixrarex.payment;

public class CardReaderActivationStep implements PaymentListener3 {

    public final TransactionController stateContext;

    public final SessionStore transactionContext;

    public CardReaderActivationStep(TransactionController paymentContext,
                                    SessionStore transactionContext) {
        this.stateContext = paymentContext;
        this.transactionContext = transactionContext;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 message) {
        return message instanceof PrinterContract;
    }

    @Override
    public void addItem(final EventListener3 event) {
        // The event must be an ActivationEvent, or the cast throws.
        final ActivationEvent activationEvent = (ActivationEvent) event;

        boolean useCard = transactionContext.getTransactionMoneyInteractionType()
                == PaymentMethod.CARD;
        if (useCard && !transactionContext.getTransactionDevice().isConnected()) {
            DisconnectHelper deviceName = transactionContext.getTransactionDevice();

            String macAddress = transactionContext.getSelectedCardReader();
            BluetoothReaderHolder bluetoothCardReader =
                    stateContext.cardEventHandler.reader;
            final ActivationCallback activationCallback = new ActivationCallback(activationEvent);
            // The callback adapter is installed before connect is called, so connection results
            // reach activationCallback.
            bluetoothCardReader.reader.setConnectionReader(new ReaderCallbackAdapter(activationCallback));
            ReaderManager readerSession = bluetoothCardReader.reader.connection;
            SignDevice signDevice = null;
            if (deviceName != null) {
                signDevice = deviceName.connection;
            }
            Log2.info("activateReader");
            // The reader session is given the device before any connect attempt is made.
            readerSession.reader = signDevice;
            // connect only when the device is not active yet
            if (!((TerminalBase<?>) signDevice).channel.active) {
                signDevice.connect(macAddress);
            }
        } else {
            // Reached both for non-card payments and for card payments whose device is already
            // connected.
            PaymentComponent component =
                    (PaymentComponent) ((KernelAdapter) stateContext.kernelAdapter).component;
            component.store.view.hideProgress();
        }
    }
}
