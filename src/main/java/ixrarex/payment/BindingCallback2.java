package ixrarex.payment;

/**
 * The card reversal's binding step callback: as BindingCallback, and the found details also reach
 * the reversal's listener as the operation's details (onDeviceState, which the controller takes
 * as the transaction details received).
 */
public class BindingCallback2 extends BindingCallback {

    public final TransactionEventsForwarder listener;

    public BindingCallback2(InterfaceManager state, TransactionEventsForwarder listener, SessionStore sink,
                            TransactionController router, TransactionCallbackHelper helper) {
        super(state, listener, sink, router, helper);
        this.listener = listener;
    }

    @Override
    public void onEvent(ServiceRequest response) {
        if (response.source == AuthResult2.SUCCESSFUL) {
            listener.onDeviceState(response.source2);
        }
        super.onEvent(response);
    }
}
