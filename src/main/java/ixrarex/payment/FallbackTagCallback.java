package ixrarex.payment;

/**
 * The dynamic tag list creator a card read starts with when the session has its forwarding
 * listener: the tag callbacks and that listener. The readers hand it on to the session unchanged.
 * Not the device-information FallbackCallback.
 */
public class FallbackTagCallback implements TransactionTag {
    public final TransactionTagCallbacks callbacks;
    public final ForwardingListener2 listener;

    public FallbackTagCallback(TransactionTagCallbacks callbacks, ForwardingListener2 listener) {
        this.callbacks = callbacks;
        this.listener = listener;
    }
}
