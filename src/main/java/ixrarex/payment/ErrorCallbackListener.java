package ixrarex.payment;

import java.util.List;

/**
 * Sends card errors of a dynamic QR reversal to the controller and closes the reversal flow on a
 * state change. All other callbacks do nothing.
 */
public class ErrorCallbackListener implements TransactionCallback<TransactionResult2> {

    public final DynamicQrReversalController owner;

    public ErrorCallbackListener(DynamicQrReversalController owner) {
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
    public void onError(final CardData5 cardData, ErrorInfo errorInfo) {
        // cardData must be a PaymentError, since its category goes along with the message. Both
        // error callbacks report the same way.
        owner.handleResult(CardErrorType.getErrorMessage(cardData), ((PaymentError)cardData).category);
        Log2.d("onError");
    }

    @Override
    public void onTapCard(final int i) {
    }

    @Override
    public void onScreenDataReceived(final List<String> list) {
    }

    @Override
    public void onTransactionComplete(final TransactionResult2 result) {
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
    public void onFiscalStatusUpdated(final FiscalStatus status) {
    }

    @Override
    public void onErrorWithRetry(CardData5 cardData) {
        owner.handleResult(CardErrorType.getErrorMessage(cardData), ((PaymentError)cardData).category);
        Log2.d("onErrorWithPossibilityToRetry");
    }

    @Override
    public void onStateChanged(final boolean b) {
        DynamicQrReversalController controller = owner;
        // Locks the controller, so closing the operation cannot interleave with other code holding
        // the same monitor.
        synchronized (controller){
            controller.reversalFlow.closeOperation();
        }
    }

    @Override
    public void onWrongApiCalled() {
        Log2.d("onWrongApiCalled");
    }

    @Override
    public void onSessionClosed() {
        ReversalFlow flow = owner.reversalFlow;
        // Unregisters the flow's callback from the terminal once the session closes.
        flow.terminal.getCallbackRegistry().remove(flow.callback);
    }
}
