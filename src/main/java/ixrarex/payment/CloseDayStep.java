package ixrarex.payment;

/**
 * Sends the close-day request (CloseDayRequest, built from the terminal's session by the request
 * factory) and hands the server's answer, mapped by ResultHandler2, to the step's listener on the
 * core's callback thread, as the operations list request does (MessageHandler).
 */
public class CloseDayStep implements PaymentListener3 {
    public final TransactionController core;
    public final OperationsRequestFactory requestFactory;

    public CloseDayStep(TransactionController core, OperationsRequestFactory requestFactory) {
        this.core = core;
        this.requestFactory = requestFactory;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof OperationResultHandler;
    }

    /**
     * The listener must be a ListRequestCallback, or the cast throws.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addItem(EventListener3 listener) {
        ResultHandler2 resultHandler = new ResultHandler2((ListRequestCallback) listener);
        KernelAdapter adapter = (KernelAdapter) core.kernelAdapter;
        ServiceLocator delivered = new ServiceLocator<>(resultHandler, adapter.executor);
        RequestManager.instance.send(new CloseDayRequest(requestFactory.buildShiftClose()), CloseDayResponse.class,
                new ServiceLocatorCallback(delivered) {
                    /** ResultHandler2 reads a close-day answer on every path: a request that got none has an empty one. */
                    @Override
                    public void deliver(TypedRequest2 result) {
                        super.deliver(result.data != null ? result
                                : new TypedRequest2(result.status, result.code, result.message, new CloseDayResponse()));
                    }
                });
    }
}
