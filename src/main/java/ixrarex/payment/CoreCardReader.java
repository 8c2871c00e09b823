package ixrarex.payment;

/**
 * The card flow's reader (ReaderProvider's CardReader) over the SDK core the app holds (its
 * coreClient): a payment, a refund and the screen go to the core's payment view, the reader type
 * and the device picked go to the core's session and to the device reader its reader service
 * connected (ReaderManager).
 */
public class CoreCardReader implements CardReader {

    public final NavigationRouter router;
    /** The firmware update's listener; the core's update run reports to it. */
    public FirmwareUpdateCallback callback;
    /** The device being connected, as the flow showed it. */
    public String deviceName;
    /** Whether the flow asked for a success dialog after the server exchange. */
    public boolean showSuccessDialog;
    /** The goods and currency of the running transaction. */
    public TransactionDataRequest transactionData;

    public CoreCardReader(NavigationRouter router) {
        this.router = router;
    }

    public final InterfaceManager core() {
        return (InterfaceManager) router.base;
    }

    /** The device reader the core's reader service connected, or null before one is. */
    public final SignDevice deviceReader() {
        ReaderService service = router.status.readerService;
        return service != null ? service.connector.provider.reader : null;
    }

    @Override
    public void selectDevice(String deviceName) {
        this.deviceName = deviceName;
        SignDevice reader = deviceReader();
        if (reader != null) {
            reader.connect(deviceName);
        }
    }

    /** Picks the reader as ReaderSelector.selectReader does: kept for the session, then selected. */
    @Override
    public void selectReader(String serialNumber) {
        SessionStore sink = core().sessionStore;
        sink.putOrRemove(sink.sessionValues, "selectedCardReader", serialNumber);
        SignDevice reader = deviceReader();
        if (reader != null) {
            reader.selectReader(serialNumber);
        }
    }

    /** Drops the core's running operation and connection state (NavigationRouter.reset). */
    @Override
    public void reset() {
        deviceName = null;
        transactionData = null;
        router.reset();
    }

    /** The core's card payment (PaymentView4.showError) runs with the flow's view, a PresenterView. */
    @Override
    public void startPayment(PresenterView listener) {
        router.getPaymentView().showError(listener);
    }

    /** A payment left pending goes on with the card's activation first (PaymentView4.showOptions). */
    @Override
    public void continuePayment(PresenterView listener) {
        router.getPaymentView().showOptions(listener);
    }

    /** The core's card refund takes the flow's listener (TransactionCallbacks2) itself. */
    @Override
    public void startRefund(RefundListener listener) {
        router.getPaymentView().showCards((TransactionCallbacks2) listener);
    }

    /**
     * The card is read and the flow goes online: the core's complete step (PaymentView4's one
     * boolean entry, setButtonsEnabled: it keeps the flag as skipCompleteTransaction and runs the
     * complete step, CompleteSkipCommand), which has the running card workflow register the
     * operation with the server.
     */
    @Override
    public void exchangeWithServer(boolean showSuccessDialog) {
        this.showSuccessDialog = showSuccessDialog;
        router.getPaymentView().setButtonsEnabled(showSuccessDialog);
    }

    /** The core's view of the running operation works on this screen (PaymentView4.attachActivity). */
    @Override
    public void attach(ActivityContext activity) {
        router.getPaymentView().attachActivity(activity);
    }

    /** The core's payment section searches with and connects through the reader of this type. */
    @Override
    public void select(CardReaderTypeToUse readerType) {
        ((FiscalOperation) router.getOperation()).startCardReader(readerType);
    }

    @Override
    public void showDevice(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void clearReaders() {
        core().sessionStore.setTransactionRegisteredCardReaderTypes(null);
    }

    @Override
    public void setCallback(FirmwareUpdateCallback callback) {
        this.callback = callback;
        router.getPaymentView().showStatus(callback);
    }

    @Override
    public void sendTransactionData(TransactionDataRequest request) {
        transactionData = request;
    }
}
