/*
 * Routes reader, refund, device-search, printing and card-transaction callbacks to one
 * CardTransactionFlowController2, usually by calling a single presenter method per event. Methods
 * named by the ItemListView, PrinterContract and ActionCallback2 interfaces delegate to the
 * class's own listener methods, so both names reach the same presenter call. Several callbacks are
 * empty, and noData and onNotAuthorized only log. Some events reach the presenter under a
 * different meaning, such as onWrongLine completing the transaction, so changes should follow the
 * presenter method called, not the callback name.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public class TransactionCallbacks2 implements
        CardReadingListener, ActionCallback2, ItemListView<Notification2>, PrinterContract<Notification2, TaskResult<PaymentRequest, ResultPayload>>,
        ReaderConnectionListener, ObligatoryOperationListener, RefundListener, DeviceSearchListener {

    public final CardTransactionFlowController2 presenter;

    public TransactionCallbacks2(CardTransactionFlowController2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompletedPrinting(TaskResult<PaymentRequest, ResultPayload> data) {
        Log2.debug("onCompletedPrinting");
        // The printing result is handed to the presenter's transaction processor as its printer.
        presenter.transactionProcessor.setPrinter(data);
    }

    @Override
    public void onObligatoryOperationFinished(int errorId) {
        // With no activity attached the repeat dialog is skipped silently; onResult reaches this
        // too.
        if (presenter.activity != null) {
            presenter.activity.showRepeatDialog(errorId);
        }
    }

    @Override
    public void onErrorStatusTransaction(CardData5 data) {
        // The message comes from DialogUtils with a null second argument; the cast throws
        // ClassCastException unless data is a PaymentError.
        presenter.onErrorWithPossibilityToRetry(
                DialogUtils.errorMessageFor(data, null),
                ((PaymentError) data).category
        );
    }

    @Override
    public void onCompletedReadCard() {
        Log2.info("onErrorStatusTransaction");
        presenter.transactionProcessor.onComplete();
    }

    @Override
    public void onRefundOperationRequested() {
        CardTransactionFlowController2 presenter = this.presenter;
        // Throws NullPointerException if the presenter was never set, before anything is logged or
        // shown.
        Objects.requireNonNull(presenter);
        Log2.debug("onRefundDataRequested");
        // The mode is ORIGINAL when the controller supports original-transaction card refunds and
        // GENERAL otherwise.
        presenter.router.getPaymentView().showTransactionInfo(
                presenter.transactionDetails,
                presenter.requestId,
                PaymentUtils.isSupported(
                        presenter.getController(),
                        PaymentInstrumentType.CARD,
                        TransactionType2.ORIGINAL_REFUND
                )
                        ? TransactionMode.ORIGINAL
                        : TransactionMode.GENERAL
        );
    }

    @Override
    public void onSelected(CardReadResult listItem6, boolean b) {
        // The boolean and the read result swap places on the way to the presenter.
        presenter.onReceiveCardData(b, listItem6);
    }

    @Override
    public void onWasOnline() {
        // Online and offline states take separate presenter paths: a data request here,
        // handleOffline below.
        presenter.onTransactionDataRequested();
    }

    @Override
    public void onAccepted() {
    }

    @Override
    public void onEnabled(boolean enabled) {
        presenter.onUserInformationRequested(enabled);
    }

    @Override
    public void onWasOffline() {
        presenter.handleOffline();
    }

    @Override
    public void onNoResult() {
    }

    @Override
    public void showProximityItems(List manualInput5) {
        presenter.onCardReaderTypesFound(manualInput5);
    }

    @Override
    public void onObligatoryOperationStarted() {
        // clearItems also lands here, so both report to the presenter that no paired devices were
        // found.
        presenter.onNoPairedDevicesFound();
    }

    @Override
    public void onErrorReact(String message) {
        presenter.showErrorMessage(message);
    }

    @Override
    public void onLinkReceived() {
    }

    @Override
    public void onProcessingChanged(boolean deviceInfo4, String fuelPrice6) {
        presenter.onDisconnected(deviceInfo4, fuelPrice6);
    }

    @Override
    public void changeUI() {
        presenter.onActivityUpdateUiThread();
    }

    @Override
    public void insertItems(List discountItems) {
        presenter.onCardReadersFound(discountItems);
    }

    @Override
    public void onItemDrawerDataChange(CardData5 model, SessionError error) {
        // Only the model is cast, to PaymentError, which throws ClassCastException for other
        // CardData5 types.
        presenter.onError((PaymentError) model, error);
    }

    @Override
    public void onWrongLine() {
        presenter.onTransactionCompleted();
    }

    @Override
    public void onCheckRequested(TransactionData5 a) {
        presenter.onTransactionDataReceived(a);
    }

    @Override
    public void onAlert(Item3 a) {
    }

    @Override
    public void onPrintRequested() {
        presenter.onConfigurationCompleted();
    }

    @Override
    public void onCheckFailed(TransactionData5 a) {
        presenter.onTransactionDataReceivedError(a);
    }

    @Override
    public void onRebootRequested() {
    }

    @Override
    public void onCurrentPriceReceived() {
        presenter.onReconnectNeeded();
    }

    @Override
    public void onPriceChanged(FlowState err) {
        presenter.onTransactionExecutionStatusChanged(err);
    }

    @Override
    public void onPriceReceived(PriceData data) {
    }

    @Override
    public void noData() {
        Log2.debug("notAuthorized");
    }

    @Override
    public void onItemsListed(List list) {
    }

    /* PrinterContract and ActionCallback2 under this class's names (as PresenterEventRouter answers
       them for the same presenter): the printer is the printing result, a repeat the repeat dialog,
       the end of a step the card read's end, the UI-thread action changeUI; the payment run's own
       outcome events are dropped, as the reader's listener calls tell the presenter the outcome. */
    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> data) { onCompletedPrinting(data); }

    /**
     * The repeat value serves as the error id of the repeat dialog.
     */
    @Override
    public void onResult(int repeat) { onObligatoryOperationFinished(repeat); }

    /**
     * Ends up as transactionProcessor.onComplete on the presenter.
     */
    @Override
    public void onComplete() { onCompletedReadCard(); }

    /**
     * Runs the presenter's UI-thread update through changeUI.
     */
    @Override
    public void execute() { changeUI(); }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onWarnings(List<String> warnings) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onPrinterError(FiscalStatus status) {
    }

    /* ItemListView (the first commit's implements; the reader search's answers, as
       PresenterEventRouter hands them to the same presenter) under this class's names: the reader
       types found, the readers to choose from, none found, the reader chosen, a lost connection,
       the device set up, not signed in. */
    @Override
    public void showItems(List types) { showProximityItems(types); }

    @Override
    public void showTags(List serials) { insertItems(serials); }

    @Override
    public void clearItems() { onObligatoryOperationStarted(); }

    /**
     * Goes straight to presenter.showError, unlike onErrorReact, which calls showErrorMessage.
     */
    @Override
    public void showError(String serialNumber) { presenter.showError(serialNumber); }

    /**
     * The connection flag and message are passed as given to onDisconnected, whatever the flag's
     * value.
     */
    @Override
    public void showStatus(boolean connected, String message) { onProcessingChanged(connected, message); }

    /**
     * Reaches onConfigurationCompleted through onPrintRequested.
     */
    @Override
    public void hideKeyboard() { onPrintRequested(); }

    /**
     * Only logs through noData; nothing reaches the presenter.
     */
    @Override
    public void onNotAuthorized() { noData(); }
}
