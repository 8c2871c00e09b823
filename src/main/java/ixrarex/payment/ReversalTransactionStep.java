/*
 * Runs the reversal step of a transaction flow and requires its listener to be a
 * ReaderReversalOperation.
 */
package ixrarex.payment;

public class ReversalTransactionStep extends TransactionStep {
    public ReversalTransactionStep(PaymentMarker paymentMarker, SessionStore sessionStore, TransactionController transactionController, ItemListView itemListView) {
        super(paymentMarker, sessionStore, transactionController, itemListView);
    }

    @Override
    public void execute(StepCallback callback) {
        stepObserver.onStepStarted();
        // A missing flag counts as false; a non-Boolean value throws ClassCastException.
        Object obj = session.transactionValues.get("externalLastReversalData");
        boolean hasExternalReversal = false;
        if (obj != null) {
            hasExternalReversal = ((Boolean) obj).booleanValue();
        }
        // If the reversal was already done externally, the step completes and the operation
        // proceeds. Otherwise a reversal request for the current transaction id is sent with the
        // operation's response handler.
        if (hasExternalReversal) {
            complete(callback);
            ((ReaderReversalOperation) this.listener).proceed();
        } else {
            ReaderReversalOperation operation = (ReaderReversalOperation) this.listener;
            operation.requestSender.send(operation.transactionStore.getCurrent().id, operation.responseHandler);
        }
    }
}
