package ixrarex.payment;

/**
 * The callback step's callback for a confirmed payment: the step's outcome, a repeat and a wrong
 * API call reach the payment's listener (as OperationCallback reports them to its screen).
 */
public class EventStepCallback implements ModuleContract<Notification2<?, ?>> {

    public final TransactionEventListener2 listener;

    public EventStepCallback(TransactionEventListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(Notification2<?, ?> result) {
        listener.onCompleted(result);
    }

    @Override
    public void onResult(int repeat) {
        listener.onResult(repeat);
    }

    @Override
    public void onCancel() {
        listener.onWrongApiCalled();
    }
}
