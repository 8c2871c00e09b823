/*
 * Runs one transaction through SessionController as an emitter source, then signals completion
 * with a placeholder value. The data store and card context come from the PIN entry controller,
 * and the running flag is shared with whoever built the task.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PrintTask implements ValueEmitter {
    public final PinEntryController config;
    public final SessionController processor;
    public final TransactionData4 request;
    public final SessionState2 callback;
    public final ReceiptMarker store;
    /**
     * Passed in rather than created here, so the creator holds the same flag and can read or set
     * it while processing runs.
     */
    public final AtomicBoolean running;

    @Override
    public final void subscribe(ResultCallback2 emitter) throws Exception {
        PinEntryController config = this.config;
        SessionController processor = this.processor;
        TransactionData4 request = this.request;
        SessionState2 callback = this.callback;
        ReceiptMarker store = this.store;
        AtomicBoolean running = this.running;
        // processTransaction runs on the subscribing thread; if it throws, the exception leaves
        // subscribe and onSuccess is never reached.
        processor.processTransaction(request, config.dataStore, config.cardContext, callback, store, new DataFieldSupplier(config), running);
        // The emitted Object carries no data; subscribers only learn that processing returned.
        emitter.onSuccess(new Object());
    }

    public PrintTask(PinEntryController config, SessionController processor, TransactionData4 request, SessionState2 callback, ReceiptMarker store, AtomicBoolean running) {
        this.config = config;
        this.processor = processor;
        this.request = request;
        this.callback = callback;
        this.store = store;
        this.running = running;
    }
}
