/*
 * Routes payment, reversal and printing events to a CancelPaymentPresenter and its reversal
 * dialogs. Errors are mapped to a message and shown in the failed-reversal dialog unless
 * ExternalErrorChecker handles them. Received transaction data replaces the application's session
 * manager under a lock on the presenter. Start and stop events show the not-reversible and
 * in-progress dialogs. Session closure finishes the activity, while timeout and user-information
 * requests resume the presenter; the remaining callbacks do nothing.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class TransactionUiCallbacks implements TransactionCallback<Notification2>, TypedListener, ReversalEventListener {

    public final CancelPaymentPresenter presenter;

    @Override
    public void onSessionClosed() {
        // A closed session ends the presenter's activity rather than showing a dialog.
        presenter.finishActivity();
    }

    @Override
    public void onTimeout() {
        presenter.resume();
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> transactionId) {
        // The transaction result goes to the print job unchanged.
        presenter.printJob.setPrinter(transactionId);
    }

    @Override
    public void onError(CardData5 cardData5, SessionError error) {
        // cardData5 must be a PaymentError, or the cast below throws ClassCastException.
        String message = CardErrorType.getErrorMessage(cardData5);
        ResponseCode code = ((PaymentError) cardData5).category;
        // If ExternalErrorChecker handles the code, no dialog is shown here.
        if (!new ExternalErrorChecker(presenter.activity).check(code)) {
            // A network error uses the connection message even when card data carries one.
            // Otherwise a null message or an UNKNOWN code falls back to the generic description,
            // so UNKNOWN with a card-data message still shows the generic text.
            if (code == ResponseCode.NETWORK_CONNECTION_ERROR) {
                message = presenter.activity.getString(R.string.error_network_connection);
            } else if (message == null || code == ResponseCode.UNKNOWN) {
                message = presenter.activity.getString(R.string.unknown_error_description);
            }
            ((ReversalDialogs) presenter.data.resultHandler).showFailedReversalDialog(message);
        }
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 session) {
        // TransactionData5 writes lock on presenter, which serialises them with onDataReceiveError.
        synchronized (presenter) {
            presenter.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 cardData) {
        String message = CardErrorType.getErrorMessage(cardData);
        // cardData must be a PaymentError, as in onError, or the cast throws ClassCastException.
        ResponseCode code = ((PaymentError) cardData).category;
        if (!new ExternalErrorChecker(presenter.activity).check(code)) {
            if (code == ResponseCode.NETWORK_CONNECTION_ERROR) {
                message = presenter.activity.getString(R.string.error_network_connection);
            } else if (message == null) {
                message = presenter.activity.getString(R.string.unknown_error_description);
            }
            ((ReversalDialogs) presenter.data.resultHandler).showFailedReversalDialog(message);
        }
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 session) {
        // Same lock and assignment as onTransactionDataReceived, with a warning logged first, so
        // the data is stored even on this error path.
        synchronized (presenter) {
            Log2.warn("onTransactionDataReceivedError");
            presenter.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void onStart() {
        // presenter.data.resultHandler must be a ReversalDialogs here and in every other dialog
        // callback, or the cast throws ClassCastException.
        ReversalDialogs dialogs = (ReversalDialogs) presenter.data.resultHandler;
        Log2.debug("showNotReversibleDialog");
        ActivityContext activity = dialogs.activity;
        // The saved operation is no sale: it cannot be reversed, so closing the dialog drops it, as
        // the lock dialog's complete button does.
        activity.showCloseDialog(activity.getString(R.string.title_error_reversal_dialog),
                activity.getString(R.string.card_reversal_not_reversible_dialog), false, () -> {
                    // The saved transaction information is cleared before the progress dialog is
                    // dismissed.
                    dialogs.clearTransactionInformation();
                    activity.dismissProgressDialog();
                }, null);
    }

    @Override
    public void onStop() {
        Log2.info("onTransactionInProgress");
        ReversalDialogs dialogs = (ReversalDialogs) presenter.data.resultHandler;
        Log2.debug("showInProgressReversalDialog");
        // The in-progress case reuses the failed-reversal dialog, differing only in its message.
        dialogs.showFailedReversalDialog(dialogs.activity.getString(R.string.card_reversal_unsuccessful_dialog_transaction_in_progress));
    }

    @Override
    public void onComplete() {
        // Completion is forwarded to the print job, not to the dialogs.
        presenter.printJob.onComplete();
    }

    @Override
    public void onWrongApiCalled() {
        ((ReversalDialogs) presenter.data.resultHandler).showFailedReversalDialog(presenter.activity.getString(R.string.wrong_api_called));
    }

    public TransactionUiCallbacks(CancelPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTransactionStatusChanged(FlowState flowState) {

    }

    @Override
    public void onWarnings(List list) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onPrinterError(FiscalStatus cardInfo) {

    }

    @Override
    public void onCompleted(Notification2 status) {

    }

    @Override
    public void onTransactionStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onResult(int result) {

    }

    @Override
    public void onUserInformationRequested(boolean isBusy) {
        // Handled like onTimeout: the presenter resumes, and isBusy is not read.
        presenter.resume();
    }

    public void onReady() {

    }
}
