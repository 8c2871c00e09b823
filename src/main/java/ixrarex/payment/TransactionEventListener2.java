/*
 * Bridges payment, printer and transaction callbacks to one payment presenter and a fiscal printer
 * router. Events that change the screen call presenter methods, such as waiting for a card, card
 * detected, processing, error dialogs, cancel and timeout. The transaction data and the bound card
 * session are handed on to the presenter. Completion asks the router to print a receipt with this
 * object as the callback. Many callbacks are left empty, and some only write a log line.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class TransactionEventListener2 implements CombinedCallbacks<Notification2>, PrinterContract<Notification2, TaskResult<PaymentRequest, ResultPayload>>, TransactionCallback<Notification2> {

    public AlipayPayment presenter;
    public FiscalPrinterPresenter router;

    public TransactionEventListener2(AlipayPayment presenter, FiscalPrinterPresenter router) {
        this.presenter = presenter;
        this.router = router;
    }

    @Override public void onCompleted(Notification2 response) { Log2.log("onCompleted"); }
    @Override public void onTransactionStatusChanged(FlowState status) { Log2.log("Transaction execution status changed: " + status.toString()); }
    @Override public void onTransactionStarted() { presenter.showWaitingCard(); }
    @Override public void showRetry() { presenter.showCardDetected(); }
    @Override public void onPrinterError(FiscalStatus response) { }
    /**
     * A retryable error does not retry at once; it goes through initReversal, which may ask the
     * user to confirm a reversal.
     */
    @Override public void onErrorWithPossibilityToRetry(CardData5 cardData) { initReversal(cardData); }
    /**
     * With no activity attached, the repeat dialog is not shown.
     */
    @Override public void onResult(int resultCode) {
        var activity = presenter.activity;
        if (activity != null) {
            activity.showRepeatDialog(resultCode);
        }
    }
    @Override public void onRouteSelected(ResponseCode cardRoute) { }
    /**
     * The cast throws ClassCastException if the card data is not a PaymentError; its category sets
     * the dialog's error kind.
     */
    @Override public void onError(CardData5 cardData, SessionError errorInfo) { presenter.showErrorDialog(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category); }
    @Override public void onWarnings(List warnings) { }
    /**
     * Passes null text and a null code, so the presenter shows its default error dialog.
     */
    @Override public void onWrongApiCalled() { presenter.showErrorDialog((String) null, (ResponseCode) null); }
    @Override public void onCancel() { presenter.showProcessing(); }
    @Override public void onTransactionDataReceived(TransactionData5 session) { presenter.onResult(session); }
    @Override public void onCancelled() { presenter.handleCancel(); }
    @Override public void onUserInformationRequested(boolean differentCard) { presenter.startSignatureOrConfirm(differentCard); }
    @Override public void onTimeout() {
        presenter.handleTimeout();
    }
    @Override public void onTransactionDataReceivedError(TransactionData5 session) { }
    @Override public void setPrinter(TaskResult printer) { presenter.paymentFlow.setPrinter(printer); }
    /**
     * Passes this listener to the router so its printer callbacks come back here; the true flag
     * goes to printReceipt unchanged.
     */
    @Override public void onComplete() {
        router.printReceipt(this, true);
    }
    @Override public void onSessionClosed() { }
    @Override public void onSuccess() { }
    @Override public void onFailure() { }
    @Override public void onCardBound(DeviceState session) { presenter.onReceiptReceived(session); }
    @Override public void onCardUnbound(DeviceState sessionResult) { }

    private void initReversal(CardData5 cardData) {
        CardErrorType.getErrorMessage(cardData);
        // Throws NullPointerException at once if no presenter is set.
        Objects.requireNonNull(presenter);
        if (presenter.activity == null) {
            return;
        }
        // If the external checker handles the error category, no dialog is shown.
        var handled = new ExternalErrorChecker(presenter.activity).check(((PaymentError) cardData).category);
        if (!handled) {
            // The continue dialog shows the reversal title and body; only confirming it calls
            // presenter.onErrorConfirmed.
            presenter.activity.showContinueDialog(presenter.activity.getString(R.string.title_error_reversal_dialog), presenter.activity.getString(R.string.body_error_dialog_reversal), false,
                    () -> {
                        presenter.onErrorConfirmed();
                    });
        }
    }
}
