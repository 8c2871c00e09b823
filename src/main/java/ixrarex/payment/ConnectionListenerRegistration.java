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
        onConnected(kind, message, null);
    }

    /** With the failed request's error code (RequestManager's -3 for an unreachable server), which the item form keeps. */
    public void onConnected(AuthResult2 kind, String message, String code) {
        final ReceiptRequest result = new ReceiptRequest(kind, message, code, null, null);
        callbackHandler.executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
