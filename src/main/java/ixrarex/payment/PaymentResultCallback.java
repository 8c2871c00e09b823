/*
 * Turns a transaction-step event into the next action. SUCCESSFUL advances the interface manager
 * with processNext; any other result ends the flow by passing it to the listener with null extra
 * strings.
 */
package ixrarex.payment;

public class PaymentResultCallback implements EventObserver, Request<Event> {

    public final TransactionListener5 listener;
    public final InterfaceManager completion;

    @Override
    public void onEvent(Event event) {
        AuthResult2 transactionResult;
        // The event must be an ApiResult2; any other Event type throws ClassCastException.
        transactionResult = ((ApiResult2) event).source;
        if (transactionResult == AuthResult2.SUCCESSFUL) {
            this.completion.processNext();
        } else {
            this.listener.onCompleted(new Notification2<>(transactionResult, (String) null, (String) null));
        }
    }

    /** The core's answer to the step (AppContext.notifyStatus) is heard as its event. */
    @Override
    public void onResult(Event result) {
        onEvent(result);
    }

    public PaymentResultCallback(TransactionListener5 listener, InterfaceManager interfaceController) {
        this.listener = listener;
        this.completion = interfaceController;
    }
}
