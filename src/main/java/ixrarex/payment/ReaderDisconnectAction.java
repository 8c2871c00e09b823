package ixrarex.payment;

/**
 * The last step of a reader run: the session's reader is disconnected. A clean disconnect ends
 * the step well, a failed one with an error; a reader that is not connected has nothing to do.
 */
public class ReaderDisconnectAction implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public ReaderDisconnectAction(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addItem(final EventListener3 listener) {
        DisconnectHelper device = session.getTransactionDevice();
        if (device == null || !device.isConnected()) {
            listener.onEvent(new ApiResult2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
            return;
        }
        Log2.info("disconnectReader");
        device.disconnect(new LifecycleListener() {
            @Override
            public void onStart() {
                listener.onEvent(new ApiResult2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
            }

            @Override
            public void onStop() {
                listener.onEvent(new ApiResult2<>(AuthResult2.WITH_ERROR, (String) null, (String) null));
            }
        });
    }
}
