package ixrarex.payment;

/**
 * The callback step's callback of a payment flow: the step's outcome, a repeat and a wrong API
 * call reach the flow's listener (as OperationCallback reports them to its screen). A listener
 * that hears no repeats or wrong calls is told of a wrong call as a cancel. A good outcome of the
 * cash, QR and card payments' head step is their listener's amount request (the first commit's
 * OperationCallback of those flows), which runs the result step.
 */
public class EventStepCallback implements ModuleContract<Notification2<?, ?>> {

    public final TransactionListener5 listener;

    public EventStepCallback(TransactionListener5 listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCompleted(Notification2<?, ?> result) {
        if (result.result == AuthResult2.SUCCESSFUL
                && (listener instanceof CashPaymentMessage || listener instanceof CardReaderCallback)) {
            // A cash or QR payment's step went well: the payment asks for its amount (its
            // presenter's resume answers with setTimeout), which runs the result step.
            ((PrinterContract<?, ?>) listener).onCancelled();
        } else if (result.result == AuthResult2.SUCCESSFUL && listener instanceof PresenterEventRouter) {
            // The card payment's view asks for its amount under its own name.
            ((PresenterEventRouter) listener).onTransactionAmountRequested();
        } else {
            listener.onCompleted(result);
        }
    }

    @Override
    public void onResult(int repeat) {
        if (listener instanceof IntResultListener) {
            ((IntResultListener) listener).onResult(repeat);
        }
    }

    @Override
    public void onCancel() {
        if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onWrongApiCalled();
        } else {
            listener.onCancel();
        }
    }
}
