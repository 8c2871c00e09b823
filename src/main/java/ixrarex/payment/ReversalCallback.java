package ixrarex.payment;

import java.util.List;

/**
 * Listens to the SDK while a reversal runs: errors go to the controller with their category, and
 * a state change closes the reversal flow. The other callbacks only log or do nothing.
 */
public class ReversalCallback implements TransactionCallback<TransactionResult2> {

    public final ReversalFlowController owner;

    public ReversalCallback(ReversalFlowController owner) {
        this.owner = owner;
    }

    @Override
    public void onConnectorConnected() {
    }

    @Override
    public void onLibraryUpdated() {
    }

    @Override
    public void onConnectorDisconnected() {
    }

    @Override
    public void onSessionActivated(TransactionData5 session) {
    }

    @Override
    public void onSessionDeactivated(TransactionData5 session) {
    }

    @Override
    public void onSettingsUpdated() {
    }

    @Override
    public void onError(CardData5 cardData, ErrorInfo errorInfo) {
        owner.onOperationResult(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category);
        Log2.d("onError");
    }

    @Override
    public void onTapCard(int i) {
    }

    @Override
    public void onScreenDataReceived(List<String> list) {
    }

    @Override
    public void onTransactionComplete(TransactionResult2 result) {
    }

    @Override
    public void onTransactionStateChanged(FlowState state) {
    }

    @Override
    public void onTransactionInitiated(TransactionExchange<PaymentRequest, ResultPayload> exchange) {
    }

    @Override
    public void onTransactionStarted() {
    }

    @Override
    public void onOperationError() {
    }

    @Override
    public void onFiscalStatusUpdated(FiscalStatus status) {
    }

    @Override
    public void onErrorWithRetry(CardData5 cardData) {
        owner.onOperationResult(CardErrorType.getErrorMessage(cardData), ((PaymentError) cardData).category);
        Log2.d("onErrorWithPossibilityToRetry");
    }

    @Override
    public void onStateChanged(boolean b) {
        ReversalFlowController controller = owner;
        synchronized (controller) {
            controller.reversalFlow.closeOperation();
        }
    }

    @Override
    public void onWrongApiCalled() {
        Log2.d("onWrongApiCalled");
    }

    @Override
    public void onSessionClosed() {
    }
}
