package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * The reader SDK's reversal of an operation (ReversalHandler starts one for the goods chosen after
 * a transaction; ReversalTransactionStep drives one as its step's listener). start makes the
 * operation given as callback the session's current one and sends its reversal on the session's
 * executor; once it is reversed, proceed tells the listener and lets go of it.
 */
public class ReaderReversalOperation implements PaymentMarker {

    public final PaymentController controller;
    public final SessionExecutor executor;
    public final ReversalOperationRequest request;
    public final ReversalListener listener;
    /** The operation reversed; set before start. */
    public DeviceState callback;
    /** The session's current operation (ValueHolder7.transactionStore). */
    public final OperationStore transactionStore;
    public final ReversalRequestSender requestSender;
    public final ReversalResponseHandler responseHandler;

    public ReaderReversalOperation(PaymentController controller, SessionExecutor executor, ReversalOperationRequest request, ReversalListener listener) {
        this.controller = controller;
        this.executor = executor;
        this.request = request;
        this.listener = listener;
        this.transactionStore = controller.getDependencies().transactionStore;
        this.requestSender = new ReversalRequestSender(request);
        this.responseHandler = new ReversalResponseHandler(this);
    }

    public void start() {
        transactionStore.setCurrent(callback);
        Callable<Boolean> task = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                requestSender.send(transactionStore.getCurrent().id, responseHandler);
                return Boolean.TRUE;
            }
        };
        executor.execute(task, new Single.ConsumerPair<Boolean>(new ThrowingConsumer<Boolean>() {
            @Override
            public void accept(Boolean sent) {
                Log2.debug("Reversal sent");
            }
        }, new ThrowingConsumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                listener.onError(error.getMessage(), ResponseCode.UNKNOWN);
            }
        }));
    }

    /**
     * Goes on once the current operation is reversed (or was reversed outside the reader): the
     * listener hears the request's current operation, and the session lets go of it.
     */
    public void proceed() {
        DeviceState reversed = request.currentOperation.get();
        transactionStore.setCurrent(null);
        listener.onReversed(reversed);
    }
}
