package ixrarex.payment;

/**
 * The callback step's callback of a payment flow (the first commit's name for Alipay's confirmation
 * flows; the card reversal's is CardReversalStepCallback): the step's outcome, a repeat and a wrong
 * API call reach the flow's listener. A listener that hears no repeats or wrong calls is told of a
 * wrong call as a cancel. The flows whose listener asks for its amount on a good outcome use
 * OperationStepCallback.
 */
public class EventStepCallback implements ModuleContract<Notification2<?, ?>> {

    public final TransactionListener5 listener;

    public EventStepCallback(TransactionListener5 listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCompleted(Notification2<?, ?> result) {
        listener.onCompleted(result);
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
