package ixrarex.payment;

import java.util.List;

/**
 * Listens to the SDK while a reversal runs: errors go to the controller with their category, and
 * a request for user information closes the reversal flow and a closed session unregisters the
 * flow's callback (as the QR reversal's ErrorCallbackListener). The other callbacks only log or do
 * nothing.
 */
public class ReversalCallback implements TransactionCallback<Notification2> {

    public final ReversalFlowController owner;

    public ReversalCallback(ReversalFlowController owner) {
        this.owner = owner;
    }

    /**
     * The callback a screen's reversal lock dialogs hold (OperationActivity hands ReversalDialogs
     * one): no flow controller is behind it, and the dialogs never pass it on.
     */
    public ReversalCallback(ActivityContext activity) {
        this.owner = null;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 session) {
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 session) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onError(CardData5 cardData, SessionError errorInfo) {
        owner.onOperationResult(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category);
        Log2.debug("onError");
    }

    @Override
    public void onResult(int i) {
    }

    @Override
    public void onWarnings(List<String> list) {
    }

    @Override
    public void onCompleted(Notification2 result) {
    }

    @Override
    public void onTransactionStatusChanged(FlowState state) {
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> exchange) {
    }

    @Override
    public void onTransactionStarted() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onPrinterError(FiscalStatus status) {
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 cardData) {
        owner.onOperationResult(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category);
        Log2.debug("onErrorWithPossibilityToRetry");
    }

    @Override
    public void onUserInformationRequested(boolean b) {
        ReversalFlowController controller = owner;
        synchronized (controller) {
            controller.reversalFlow.closeOperation();
        }
    }

    @Override
    public void onWrongApiCalled() {
        Log2.debug("onWrongApiCalled");
    }

    @Override
    public void onSessionClosed() {
        ReversalFlow flow = owner.reversalFlow;
        // Unregisters the flow's callback from the terminal once the session closes.
        flow.terminal.getCallbackRegistry().remove(flow.callback);
    }
}
