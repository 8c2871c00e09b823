/*
 * When an item is added, cancels the operation stored in the kernel's component and then clears
 * the stored operation and callback. It accepts any listener and always reports itself empty.
 */
package ixrarex.payment;

public class TransactionEventHandler implements PaymentListener3 {

    public final TransactionController host;

    public TransactionEventHandler(TransactionController host) {
        this.host = host;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The cast requires the request to be a ConnectionCallback; apart from that, the request
        // is not used.
        ConnectionCallback requestCallback = (ConnectionCallback) request;
        KernelAdapter kernel = (KernelAdapter) host.kernelAdapter;

        PaymentComponent componentHolder = (PaymentComponent) kernel.component;
        // Requires a stored operation; the cancel dereferences it with no null check.
        componentHolder.store.operation.cancel();
        StorageController store = componentHolder.store;
        // Both references are cleared after the cancel, so the store keeps neither the cancelled
        // operation nor its callback.
        store.operation = null;
        store.callback = null;
    }
}
