package ixrarex.payment;

/**
 * Registers the app's listener with a core that is already connected: once the server confirms
 * the connection, the listener gets the outcome on the core's callback pool.
 */
public class ConnectionListenerRegistration {
    public final UuidCallback callback;
    public final SdkCoreApi core;
    public final DelayedCallback callbackHandler;

    public ConnectionListenerRegistration(UuidCallback callback, SdkCoreApi core, DelayedCallback callbackHandler) {
        this.callback = callback;
        this.core = core;
        this.callbackHandler = callbackHandler;
    }

    public void onConnected(AuthResult2 kind, String message) {
        final ReceiptRequest result = new ReceiptRequest(kind, message, null, null);
        callbackHandler.executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
