/*
 * Handler that accepts only TransactionDataCallback messages and, for each one added, asks the
 * server for the current order. addItem builds an order identifier from the session's operational
 * day, transaction number and terminal ID, and stamps it with the current date and time. It then
 * sends a GetOrderRequest whose OrderResponse reaches the caller's UI callback through the kernel
 * adapter's executor.
 */
package ixrarex.payment;

import java.util.Objects;

public class EventDispatchHandler implements PaymentListener3 {
    public final AppContext context;
    public final SessionStore session;

    public EventDispatchHandler(AppContext context, SessionStore session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty regardless of what has been added.
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof TransactionDataCallback;
    }

    /**
     * The caller must pass a TransactionDataResultCallback, or the cast below throws
     * ClassCastException.
     */
    @Override
    public void addItem(EventListener3 i) {
        TransactionDataResultCallback ui = (TransactionDataResultCallback) i;
        AppContext context = this.context;
        // The session values are read at send time, so each call uses the transaction number
        // current at that moment.
        TripleValue id = new TripleValue(this.session.getOperationalDayNumber(),
                this.session.getTransactionNumber(), this.session.getMobileTerminalId());
        KernelAdapter kernelAdapter = (KernelAdapter) context.kernelAdapter;
        id.text = HexUtils2.currentDateTimeStamp();
        PaymentModule paymentManager = kernelAdapter.component;
        ServiceLocator locator = new ServiceLocator<>(ui, kernelAdapter.executor);
        // Throws NullPointerException before anything is sent if the kernel adapter has no
        // component.
        Objects.requireNonNull((PaymentComponent) paymentManager);
        RequestManager.instance.send(new GetOrderRequest(id), OrderResponse.class, new OrderResponseCallback(locator));
    }
}
