/*
 * Prepares a reversal of the last transaction in the shared SessionStore and reports success. It
 * accepts only TransactionCallback events. In addItem it marks the type REVERSAL_OF_LAST in
 * auto-request mode and sets the mobile terminal id. When LastTransactionStore has a failed
 * transaction, it copies that transaction's amount, numbers, reversal hash and MAC data. The
 * listener is told SUCCESSFUL whether or not one was found.
 */
package ixrarex.payment;

public class ReversalProcessor implements PaymentListener3 {

    public final SessionStore context;

    public ReversalProcessor(SessionStore context) {
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof TransactionCallback;
    }

    @Override
    public void addItem(EventListener3 event) {
        // The event must be a UvResultListener; any other type throws ClassCastException.
        UvResultListener listener = (UvResultListener) event;
        context.putOrRemove(context.transactionValues, "transactionType", CardOperationType.REVERSAL_OF_LAST);
        context.putOrRemove(context.sessionValues, "transactionRevertModeKey", RequestMode.AUTO_REQUEST);

        context.setMobileTerminalId(TerminalIdProvider.getInstance().getMobileTerminalId());
        RecordDetail oldTransaction = LastTransactionStore.getInstance().findFailedTransaction();
        if (oldTransaction != null) {
            context.setTransactionAmount(oldTransaction.amount);
            context.setTransactionNumber(oldTransaction.transactionNumber);
            context.setOperationalDayNumber(oldTransaction.operationalDayNumber);
            context.putOrRemove(context.transactionValues, "ReversalHashContainer", oldTransaction.reversalHash);
            context.setSavedTransactionMacData(oldTransaction.macData);
        }
        listener.onCompleted(new SimpleRequest(AuthResult2.SUCCESSFUL, null, null));
    }

}
