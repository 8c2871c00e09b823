/*
 * Transaction callback that hands a few events to a CashReversalController: printer binding,
 * session clearing and closing, a timeout, transaction data, and errors. Transaction data is
 * stored on the session app when it arrives and applied when user information is requested. Both
 * steps hold the controller's lock. An error either completes a last-operation reversal or shows
 * an error dialog. Most other callbacks are empty.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class TransactionListener6 implements TransactionCallback<Notification2> {
    public final CashReversalController session;

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(int progress) {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onTransactionStarted() {
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 untypedData) {
    }

    @Override
    public void onPrinterError(FiscalStatus response) {

    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 untypedData) {

    }

    @Override
    public void onWarnings(List messages) {

    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> parent) {
        session.printer.setPrinter(parent);
    }

    @Override
    public void onWrongApiCalled() {
        session.clearSession();
    }

    @Override
    public void onSessionClosed() {
        session.printer.onFinished();
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 untypedData) {
        // Writes under the controller's lock so it cannot interleave with onUserInformationRequested reading the
        // same data.
        synchronized (session) {
            session.activity.getSessionApp().sessionManager = untypedData;
        }
    }

    @Override
    public void onTransactionStatusChanged(FlowState flowState) {

    }

    @Override
    public void onCompleted(Notification2 result) {

    }

    /**
     * Detaches the listener on the router's base. The cast fails unless that base is an
     * InterfaceManager.
     */
    @Override
    public void onTimeout() {
        ((InterfaceManager) session.router.base).listener = null;
    }

    public TransactionListener6(CashReversalController session) {
        this.session = session;
    }

    /**
     * Applies whatever data onTransactionDataReceived last stored. If none has arrived yet, the
     * session app's current value is applied instead.
     */
    @Override
    public void onUserInformationRequested(boolean result) {
        synchronized (session) {
            ActivityContext screen = session.activity;
            // The current progress dialog is recorded as pending before the data is applied.
            screen.pendingDialog = screen.progressDialog;
            session.applyTransactionData(session.activity.getSessionApp().sessionManager);
        }
    }

    @Override
    public void onError(CardData5 error, SessionError result) {
        ResponseCode errorCode;
        // A null code stays null instead of being parsed, so the branch below falls through to the
        // null-message check.
        if (((PaymentError) error).codeValue != null) {
            errorCode = ResponseCode.fromString(((PaymentError) error).codeValue);
        } else {
            errorCode = null;
        }
        String message = ((PaymentError) error).getMessage();
        // A reversal of the last operation ends through completeReversal with no dialog, even
        // though this is the error path.
        if (session.transaction == CardOperationType.REVERSAL_OF_LAST) {
            session.completeReversal(session.activity);
        } else {
            // The dialog is built with the error's own message. The text chosen below is passed
            // separately to ErrorDialogRunnable.
            ErrorDialog presenter = new ErrorDialog(session.activity, message, errorCode, session);
            // A network-connection code always shows the network string. Otherwise a null message
            // becomes the wrong-API string, and any other message is shown unchanged.
            if (errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
                message = presenter.activity.getString(R.string.error_network_connection);
            } else if (message == null) {
                message = presenter.activity.getResources().getString(R.string.wrong_api_called);
            }
            presenter.activity.runOnUiThread(new ErrorDialogRunnable(presenter, message));
        }
    }
}
