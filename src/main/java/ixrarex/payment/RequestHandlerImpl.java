/*
 * Payment listener that accepts only ConfigProvider4 listeners. When an item is added, it sends a
 * disconnect command over the reader connection taken from the config's handle. The reader
 * listener is wrapped in adapter and callback layers, and the stored response callback is
 * converted into the reader request.
 */
package ixrarex.payment;

public class RequestHandlerImpl implements PaymentListener3 {

    public final AppConfig config;
    public final TransactionController controller;
    public final ResponseCallback callback;

    public RequestHandlerImpl(
            TransactionController controller,
            AppConfig config,
            ResponseCallback callback
    ) {
        this.config = config;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof ConfigProvider4;
    }

    @Override
    public void addItem(EventListener3 listener) {
        // The cast assumes a ReaderEventListener2; any other listener type throws
        // ClassCastException.
        var readerListener = (ReaderEventListener2) listener;
        var disconnectHelper = config.getHandle();
        var adapter = new ReaderEventAdapter(readerListener);
        var wrapper = new ReaderCallbackWrapper(adapter);
        var connection = disconnectHelper.connection;
        var state = new ResponseState();
        connection.sendDisconnectCommand(
                new DisconnectListener(state, wrapper), (ReaderRequest) new CallbackConverter().convert(callback)
        );
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
