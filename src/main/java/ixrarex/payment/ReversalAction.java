/*
 * Handles reversal commands for two session transaction types. For a reversal of the last
 * operation, it increments the second counter and saves both counters. It then copies the
 * component's counters into the current payment view's request and transaction before calling its
 * revert method with the session's revert mode. For any other accepted type, it only passes the
 * revert mode to the view's showError, and only if a view exists.
 */
package ixrarex.payment;

public class ReversalAction implements PaymentListener3 {
    public final AppContext context;
    public final SessionStore session;

    public ReversalAction(AppContext context, SessionStore session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        // && binds tighter than ||. A CANCEL session is therefore accepted for any listener type,
        // while REVERSAL_OF_LAST also needs a ReversalCommand.
        return listener instanceof ReversalCommand && session.getTransactionType() == CardOperationType.REVERSAL_OF_LAST
                || session.getTransactionType() == CardOperationType.CANCEL;
    }

    @Override
    public void addItem(EventListener3 event) {
        ReversalEventData e = (ReversalEventData) event;
        if (session.getTransactionType() == CardOperationType.REVERSAL_OF_LAST) {
            // Read from the session values under this key and passed, without a check, to
            // whichever view method runs.
            RequestMode revertMode = (RequestMode) session.sessionValues.get("transactionRevertModeKey");

            KernelAdapter tp = (KernelAdapter) context.kernelAdapter;
            // The second counter is incremented before both counters are saved, so the saved
            // operation number already includes this step.
            tp.dataStore.counters.secondCounter.incrementAndGet();
            tp.dataStore.counterStorage.saveRequestNumber(tp.dataStore.counters.getFirstCounter());
            tp.dataStore.counterStorage.saveOperationNumber(tp.dataStore.counters.getSecondCounter());

            PaymentComponent component = (PaymentComponent) tp.component;

            PaymentView2 view = component.store.view;
            if (view instanceof ReversalOperation) {
                ReversalOperation task = (ReversalOperation) view;
                // All three branches copy the same request and operation numbers into both
                // the request and the transaction. Only the revert call differs.
                Integer x = component.settings.counters.getSecondCounter();
                // These counters come from the component's settings, not from the data store
                // object updated above.
                Integer y = component.settings.counters.getFirstCounter();
                // The first counter becomes the transaction number and the second becomes the
                // operational day number.
                task.settings.transactionNumber = y;
                task.settings.operationalDayNumber = x;
                // The transaction copies from the settings just written, so both hold the same
                // pair.
                task.transaction.transactionNumber = task.settings.transactionNumber;
                task.transaction.operationalDayNumber = task.settings.operationalDayNumber;
                task.cancelOrReverse(false, revertMode);
            } else if (view instanceof ReversalRegisterTask) {
                ReversalRegisterTask task = (ReversalRegisterTask) view;
                Integer x = component.settings.counters.getSecondCounter();
                Integer y = component.settings.counters.getFirstCounter();
                task.transaction.transactionNumber = y;
                task.transaction.operationalDayNumber = x;
                task.session.transactionNumber = task.transaction.transactionNumber;
                task.session.operationalDayNumber = task.transaction.operationalDayNumber;
                task.showError(revertMode);
            } else {
                // Any view that is neither checked type is cast here. A null view passes the cast
                // and then fails on the first field access.
                AbstractLocationTask task = (AbstractLocationTask)view;
                Integer x = component.settings.counters.getSecondCounter();
                Integer y = component.settings.counters.getFirstCounter();
                task.parameters.transactionNumber = y;
                task.parameters.operationalDayNumber = x;
                task.requestSettings.transactionNumber = task.parameters.transactionNumber;
                task.requestSettings.operationalDayNumber = task.parameters.operationalDayNumber;
                task.showError(revertMode);
            }
        } else {
            RequestMode revertMode = (RequestMode) session.sessionValues.get("transactionRevertModeKey");
            PaymentView2 view = ((PaymentComponent) ((KernelAdapter) context.kernelAdapter).component).store.view;
            // Unlike the reversal branch, this path does nothing when the view is null.
            if (view != null) {
                view.showError(revertMode);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
