/*
 * Transaction callback that ignores most events. A failure becomes an ErrorDialog posted to the UI
 * thread. A user-information request restarts the session timer and runs a dismiss listener. A
 * wrong-API call registers the presenter's flow callback with the operation manager again. The
 * constructor does not keep the context argument.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class DialogCallback2
        implements TransactionCallback<Notification2> {

    public AlipayReversalController presenter;

    public DialogCallback2(final ActivityContext context, final AlipayReversalController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> result) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(CardData5 request, SessionError errorInfo) {
        ResponseCode code = null;
        // The request must be a PaymentError, or the cast throws. Without a code string, the code
        // stays null and no response code is matched.
        if(((PaymentError)request).code != null) {
            code = ResponseCode.fromString(((PaymentError)request).code);
        }
        AlipayReversalController presenter = this.presenter;
        String message = ((PaymentError)request).getMessage();
        ErrorDialog notifier = new ErrorDialog(presenter.activity, message, code, presenter);
        // A network connection error replaces any message with the network error text. Otherwise,
        // a missing message falls back to the wrong_api_called text, and a present message is
        // kept.
        if (code == ResponseCode.NETWORK_CONNECTION_ERROR) {
            message = notifier.activity.getString(R.string.error_network_connection);
        } else if (message == null) {
            message = notifier.activity.getResources().getString(R.string.wrong_api_called);
        }
        // The dialog is shown with the message chosen above, which may differ from the one given
        // to the ErrorDialog constructor.
        notifier.activity.runOnUiThread(new ErrorDialogRunnable(notifier, message));
    }

    @Override
    public void onResult(int type) {
    }

    @Override
    public void onTransactionStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onWarnings(List<String> p0) {

    }

    @Override
    public void onUserInformationRequested(boolean p0) {
        // Locks the presenter so the timer restart and the dismiss run together with respect to
        // any other code that synchronizes on it.
        synchronized (this.presenter) {
            this.presenter.activity.getSessionApp().sessionTimer.restart();
            new ScreenDismissListener(presenter.activity).onDismiss(null);
        }
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 p0) {

    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 p0) {

    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onWrongApiCalled() {
        // Registers the presenter's flow callback again with the session manager's operation
        // manager.
        presenter.sessionManager
                .getOperationManager()
                .register(presenter.flowCallback);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onTransactionStatusChanged(FlowState p0) {

    }

    @Override
    public void onPrinterError(FiscalStatus p0) {

    }

    @Override
    public void onCompleted(Notification2 p0) {

    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 p0) {

    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSessionClosed() {
    }
}
