package ixrarex.payment;

/**
 * The operation flow's start: the core's session with the server is made ready
 * (AppContext.ensureInitialized) before the operator is authorized on it. The step's handler hears
 * the outcome as a Notification2.
 */
public class OperationAuthStartCommand implements PaymentListener3 {

    public final TransactionController core;

    public OperationAuthStartCommand(TransactionController core) {
        this.core = core;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof PaymentView3;
    }

    @Override
    public void addItem(EventListener3 request) {
        final PaymentView3 callback = (PaymentView3) request;
        core.ensureInitialized(new ChainableConsumer<ApiResult2>() {
            @Override
            public void accept(ApiResult2 result) {
                callback.onCompleted(new Notification2<>(result.source, result.errorCode, result.dataCode));
            }
        });
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
