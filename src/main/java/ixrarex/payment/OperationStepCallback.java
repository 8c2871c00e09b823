package ixrarex.payment;

/**
 * The callback step's callback of the payment flows the first commit gives an OperationCallback
 * (TransactionManagerImpl: the QR payments, the flows of runOperationFlow and the card payments'
 * bonus flow; the name is the first commit's send-logs observer's too). A good outcome of the flow's
 * head step is the listener's amount request, which its presenter answers with setTimeout and so
 * runs the result step: the card payment's view asks under its own name
 * (onTransactionAmountRequested), the cash and QR listeners as their onCancelled. Other outcomes, a
 * repeat and a wrong API call reach the listener as EventStepCallback passes them.
 */
public class OperationStepCallback extends EventStepCallback {

    public OperationStepCallback(TransactionListener5 listener) {
        super(listener);
    }

    @Override
    public void onCompleted(Notification2<?, ?> result) {
        if (result.result == AuthResult2.SUCCESSFUL
                && (listener instanceof CashPaymentMessage || listener instanceof CardReaderCallback)) {
            ((PrinterContract<?, ?>) listener).onCancelled();
        } else if (result.result == AuthResult2.SUCCESSFUL && listener instanceof PresenterEventRouter) {
            ((PresenterEventRouter) listener).onTransactionAmountRequested();
        } else {
            super.onCompleted(result);
        }
    }
}
