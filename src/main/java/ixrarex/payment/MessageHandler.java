/*
 * Accepts card-entry listeners and, for a status callback, requests the list of operations.
 * addItem builds request settings from the session store and turns them into a payload through the
 * controller's kernel adapter. It then sends a GetOperationsRequest through RequestManager, whose
 * TransactionResponse3 reaches the callback by way of a TransactionListCallback and the adapter's
 * executor.
 */
package ixrarex.payment;

public class MessageHandler implements PaymentListener3 {
    public final TransactionController stateStore;
    public final SessionStore callbacks;

    public MessageHandler(TransactionController stateStore, SessionStore callbacks) {
        this.stateStore = stateStore;
        this.callbacks = callbacks;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof CardEntryEvent || m instanceof CardEventListener;
    }

    @Override
    public void addItem(EventListener3 bOp) {
        // bOp must be a StatusCallback3, the controller's adapter a KernelAdapter, and its
        // component a PaymentComponent; otherwise these casts throw ClassCastException.
        StatusCallback3 callback = (StatusCallback3) bOp;
        OperationsRequestFactory factory = new OperationsRequestFactory(callbacks);
        TransactionController stateStore = this.stateStore;
        BuiltConfig options = factory.buildRequest();
        KernelAdapter adapter = (KernelAdapter) stateStore.kernelAdapter;
        PaymentModule port = adapter.component;
        ReaderOptions serviceLocator = adapter.createPayload(options);
        TransactionListCallback listCallback = new TransactionListCallback(callback);
        DelayedCallback scheduler = adapter.executor;
        // The result is delivered through the adapter's scheduler by way of ServiceLocator.
        ServiceLocator delayed = new ServiceLocator<>(listCallback, scheduler);
        PaymentComponent component = (PaymentComponent) port;
        RequestManager.instance.send(new GetOperationsRequest(serviceLocator, component.settings), TransactionResponse3.class, new ServiceLocatorCallback(delayed));
    }
}
