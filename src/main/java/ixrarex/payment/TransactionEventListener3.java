/*
 * Relays transaction flow and fiscal printer events to a RefundController2 presenter and a
 * FiscalPrinterPresenter router. Data, errors, refund prompts, session close and transaction start
 * go to the presenter, and completion asks the router to print the receipt. Timeout, data errors,
 * warnings, success, failure, printer errors and wrong-API calls are ignored.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionEventListener3 implements TransactionFlowListener, PrinterContract<Notification2, TaskResult<PaymentRequest, ResultPayload>>, PaymentResultCallbacks<Notification2> {

    public RefundController2 presenter;

    public FiscalPrinterPresenter router;

    public TransactionEventListener3(RefundController2 presenter, FiscalPrinterPresenter router) {
        this.presenter = presenter;
        this.router = router;
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onCancelled() {
        // Cancellation goes through showError with a null message and a null category.
        presenter.showError(null, null);
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 transactionData) {

    }

    @Override
    public void onTransactionDataReceived(TransactionData5 transactionData) {
        presenter.setPrintData(transactionData);
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 cardData) {
        // Casts cardData to PaymentError, so any other implementation throws ClassCastException.
        presenter.showError(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category);
    }

    @Override
    public void onError(CardData5 cardData, SessionError errorInfo) {
        // Handled like the retryable error, with the message and category taken from cardData.
        presenter.showError(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category);
    }

    @Override
    public void onUserInformationRequested(boolean isOnline) {
        presenter.processRefund(isOnline);
    }

    @Override
    public void onWarnings(List list) {
    }

    @Override
    public void onSessionClosed() {
        // A closed session resumes printing from the stored data.
        presenter.resumePrintingFromStore();
    }

    @Override
    public void onTransactionStarted() {
        // The receipt is saved as soon as the transaction starts.
        presenter.saveReceipt();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onPrinterError(FiscalStatus status) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onComplete() {
        // Passes this object, which also implements PrinterContract and the result callbacks, to
        // the router.
        router.printReceipt(this, true);
    }

    @Override
    public void onResult(int result) {
        // The repeat dialog is shown only while the presenter has an activity; otherwise the
        // result is dropped.
        if (presenter.activity != null) {
            presenter.activity.showRepeatDialog(result);
        }
    }

    @Override
    public void onWrongApiCalled() {
    }

    @Override
    public void onTransactionStatusChanged(FlowState state) {
        Log2.log("Transaction execution status changed: " + state.toString());
    }

    @Override
    public void onCompleted(Notification2 operationResult) {
        Log2.log("onCompleted");
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> receipt) {
        // Receipt results go to the presenter's printer.
        presenter.printer.setPrinter(receipt);
    }
}
