package ixrarex.payment;

/**
 * The card reversal's unbinding step callback: as UnbindingCallback, and the found operation also
 * reaches the reversal's listener as its updated state (onDeviceStateUpdated).
 */
public class UnbindingCallback2 extends UnbindingCallback {

    public final TransactionEventsForwarder listener;

    public UnbindingCallback2(TransactionEventsForwarder listener, SessionStore sink, TransactionController router,
                              TransactionCallbackHelper helper) {
        super(listener, sink, router, helper);
        this.listener = listener;
    }

    @Override
    public void onEvent(ServiceRequest response) {
        if (response.source == AuthResult2.SUCCESSFUL) {
            listener.onDeviceStateUpdated(response.source2);
        }
        super.onEvent(response);
    }
}
