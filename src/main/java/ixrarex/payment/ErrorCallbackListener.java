/*
 * Acts as the reversal's transaction callback and shares state only through the owning controller.
 * Both error callbacks turn the card data into a message and pass it, with the error's category,
 * to the controller's handleResult. A user-information request closes the reversal flow while
 * holding the controller's lock. Session close removes the flow's callback from the terminal's
 * callback registry.
 */
package ixrarex.payment;

import java.util.List;

/**
 * Sends card errors of a dynamic QR reversal to the controller, closes the reversal flow on a
 * request for user information and unregisters its callback when the session closes. All other
 * callbacks do nothing.
 */
public class ErrorCallbackListener implements TransactionCallback<Notification2> {

    public final DynamicQrReversalController owner;

    public ErrorCallbackListener(DynamicQrReversalController owner) {
        this.owner = owner;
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
    public void onError(final CardData5 cardData, SessionError errorInfo) {
        // The card data must be a PaymentError, or the cast throws before the controller is
        // called.
        owner.handleResult(CardErrorType.getErrorMessage(cardData), ((PaymentError)cardData).category);
        Log2.debug("onError");
    }

    @Override
    public void onResult(final int i) {
    }

    @Override
    public void onWarnings(final List<String> list) {
    }

    @Override
    public void onCompleted(final Notification2 result) {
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
    public void onPrinterError(final FiscalStatus status) {
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 cardData) {
        // Handled exactly like onError: the retryable error is reported to the controller and no
        // retry is started here.
        owner.handleResult(CardErrorType.getErrorMessage(cardData), ((PaymentError)cardData).category);
        Log2.debug("onErrorWithPossibilityToRetry");
    }

    @Override
    public void onUserInformationRequested(final boolean b) {
        DynamicQrReversalController controller = owner;
        // Locks on the controller object itself, so this close is serialized with other code
        // synchronized on the controller.
        synchronized (controller){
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
        // Unregisters the callback that the reversal flow holds from the terminal's registry.
        flow.terminal.getCallbackRegistry().remove(flow.callback);
    }
}
