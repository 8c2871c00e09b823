package ixrarex.payment;

/**
 * The callback step's callback of a card reversal (showAmount). The step runs once the cancelled
 * operation is stored, and its success is the reversal's amount request (the forwarder's
 * onAmountRequested: the flow's controller answers with its amount, setTimeout with requestId),
 * which runs the reversal's session step. Other outcomes, a repeat and a cancel reach the listener
 * as EventStepCallback passes them.
 */
public class CardReversalStepCallback extends EventStepCallback {

    public CardReversalStepCallback(TransactionEventsForwarder listener) {
        super(listener);
    }

    @Override
    public void onCompleted(Notification2<?, ?> result) {
        if (result.result == AuthResult2.SUCCESSFUL) {
            ((TransactionEventsForwarder) listener).onAmountRequested();
        } else {
            super.onCompleted(result);
        }
    }
}
