/*
 * Receives the flow events of a cash expense transaction, logs each one and passes most of them on
 * to the presenter, which shows the dialogs and runs the next transaction step. Printing results
 * and Z-report requests go further, to the presenter's externalListener. The extra, interim,
 * response-code, list, details-updated and timeout events do nothing. Both error events read the
 * termination type as a PaymentError and show its message and category.
 */
package ixrarex.payment;

import java.util.List;

public class CashExpenseCallback implements TransactionFlowListener {

    /**
     * The presenter receives every forwarded event, and its activity and externalListener fields
     * are read directly.
     */
    public final CashExpensePresenter presenter;

    public CashExpenseCallback(CashExpensePresenter presenter) {
        this.presenter = presenter;
    }

    public void onStatusFiscalModule(FiscalStatus status) {
        Log2.debug("CashExpense: onStatusFiscalModule");
    }

    public void onExtraEvent() {

    }

    @Override
    public void onTransactionStatusChanged(FlowState state) {
        Log2.debug("CashExpense: Transaction execution status changed: " + state.toString());
    }

    @Override
    public void onCompleted(Notification2 notification) {
        Log2.debug("onCompleted");
    }

    @Override
    public void onWrongApiCalled() {
        Log2.error("onWrongApiCalled");
        // Passes no message and no category, because this event carries no error object.
        presenter.showErrorDialog(null, null);
    }

    @Override
    public void onTransactionStarted() {
        Log2.info("onTransactionInit");
        presenter.initTransaction();
    }

    public void onTransactionAmountRequested() {
        Log2.info("onTransactionAmountRequested");
        presenter.requestAmount();
    }

    public void onTransactionDataRequested() {
        Log2.info("onTransactionDataRequested");
        presenter.requestTransactionData();
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 transactionData5) {
        Log2.debug("CashExpense: onTransactionDataReceivedError");
    }

    public void onInterimEvent() {
    }

    public void onWorkFlowDataRequested() {
        Log2.debug("onWorkFlowDataRequested");
        presenter.requestWorkflowData();
    }

    public void onResponseCode(ResponseCode responseCode) {

    }

    @Override
    public void onTransactionDataReceived(TransactionData5 transactionData5) {
        Log2.info("CashExpense: onTransactionDataReceived");
        presenter.handleTransactionData(transactionData5);
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 terminationType) {
        Log2.error("CashExpense: onErrorWithPossibilityToRetry");
        // The cast requires every CardData5 that reaches this callback to be a PaymentError; any
        // other subtype throws ClassCastException before a dialog is shown.
        PaymentError error = (PaymentError) terminationType;
        presenter.showErrorDialog(error.getMessage(), error.category);
    }

    public void onListReceived(List list) {
    }

    public void onCompletedPrinting(PrintResult printRequest) {
        Log2.info("CashExpense: onCompletedPrinting");
        // Needs the presenter's externalListener to be set before printing finishes, because the
        // field is dereferenced with no check.
        presenter.externalListener.onCompletedPrinting(printRequest);
    }

    public void onRepeat(int retryPrintMode) {
        Log2.warn("CashExpense: onRepeat");
        ActivityContext activity = presenter.activity;
        // The repeat dialog needs a live activity; when the presenter has none, the retry request
        // is only logged and goes no further.
        if (activity != null) activity.showRepeatDialog(retryPrintMode);
    }

    @Override
    public void onUserInformationRequested(boolean shift) {
        Log2.info("CashExpense: onUserInformationRequested: %s", shift);
        presenter.requestUserInformation(shift);
    }

    public void onTransactionDetailsReceived(DeviceState transaction) {
        Log2.info("CashExpense: onTransactionDetailsReceived");
        presenter.showTransactionDetails(transaction);
    }

    @Override
    public void onSessionClosed() {
        Log2.info("CashExpense: onTransactionCompleted");
        // A closed session is handled as a finished transaction, so completeTransaction runs here.
        presenter.completeTransaction();
    }

    public void onRequestedReportZ() {
        Log2.warn("CashExpense: onRequestedReportZ");
        // Like the printing result, the Z-report request bypasses the presenter and goes straight
        // to its external listener.
        presenter.externalListener.onRequestedReportZ();
    }

    public void onTransactionDetailsUpdated(DeviceState transaction) {
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onError(CardData5 terminationType, SessionError errorInfo) {
        Log2.error("CashExpense: onError");
        // Same cast and dialog as the retry path, so the same PaymentError precondition applies;
        // errorInfo is not used.
        PaymentError error = (PaymentError) terminationType;
        presenter.showErrorDialog(error.getMessage(), error.category);
    }
}
