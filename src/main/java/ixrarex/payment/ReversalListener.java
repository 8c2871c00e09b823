package ixrarex.payment;

/**
 * Hears how a reader reversal (ReaderReversalOperation) ends for its reversal flow: a reversed
 * operation closes the flow's operation; a failure goes to the flow's error callbacks with its
 * message and code.
 */
public class ReversalListener {

    public final ReversalFlow flow;

    public ReversalListener(ReversalFlow flow) {
        this.flow = flow;
    }

    public void onReversed(DeviceState operation) {
        Log2.info("Operation %s reversed", operation != null ? operation.id : null);
        final ReversalFlow flow = this.flow;
        flow.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flow.closeOperation();
            }
        });
    }

    public void onError(String message, ResponseCode code) {
        Log2.error("Reversal failed: %s %s", message, code);
        flow.callbacks.accept(message, code);
    }
}
