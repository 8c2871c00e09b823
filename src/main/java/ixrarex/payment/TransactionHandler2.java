/*
 * Starts a card-reader transaction. showData turns the optional timeout into Settings2 and maps
 * settings, a transaction listener and a card-data callback into the terminal's request types. It
 * then calls onStart on the DisconnectHelper's connection with an EventHandler over a status
 * handler. Without timeout params the builder keeps its defaults. stop does nothing.
 */
package ixrarex.payment;

import java.util.concurrent.TimeUnit;

public class TransactionHandler2 extends BaseStateHandler {

    public final DisconnectHelper config;
    public final TimeoutConfig params;

    @Override
    public void showData(CardPaymentView task) {
        // Throws ClassCastException if the view is not a ReaderOperation.
        ReaderOperation processor = (ReaderOperation) task;
        Settings2.Builder configBuilders = new Settings2.Builder();

        TimeoutConfig params = this.params;
        if (params != null) {
            configBuilders.responseTimeout = null;
            Integer timeout = params.timeoutSeconds;
            // The seconds value is converted to milliseconds, e.g. 30 → 30000; a null
            // timeoutSeconds leaves maxLength null.
            configBuilders.maxLength = (timeout != null) ? Integer.valueOf((int) TimeUnit.SECONDS.toMillis(timeout.intValue())) : null;
        }

        DisconnectHelper device = this.config;
        Settings2 config = configBuilders.build();
        CardTransactionListener listener = new CardTransactionListener(this.config, processor);
        CardDataCallback callbacks = new CardDataCallback(this, processor);
        CardDataStatusHandler2 statusHandler = new CardDataStatusHandler2(this, processor);
        TerminalCallbacks terminalCallbacks = device.connection;
        TerminalContext context = (TerminalContext) new TransactionRequestMapper().apply(config);
        KeyRequest request = (KeyRequest) new PaymentEventMapper().apply(listener);
        CardDataListener cardDataListener = new PartProvider().map(callbacks);
        ProcessorFactory factory = new ProcessorFactory();
        terminalCallbacks.onStart(context, request, cardDataListener, new EventHandler(factory, statusHandler));
    }

    public TransactionHandler2(ModuleRegistry appContext, DisconnectHelper config, TimeoutConfig timeoutParams) {
        // The three remaining base-class arguments are passed as null.
        super(appContext, null, null, null);
        this.config = config;
        this.params = timeoutParams;
    }

    @Override
    public void stop() {
    }
}
