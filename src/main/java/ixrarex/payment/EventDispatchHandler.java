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
        // Always reports empty.
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof EventDispatchListener;
    }

    /**
     * The caller must pass a DispatchEventListener, or the cast below throws ClassCastException.
     */
    @Override
    public void addItem(EventListener3 i) {
        DispatchEventListener ui = (DispatchEventListener) i;
        AppContext context = this.context;
        TripleValue id = new TripleValue(this.session.getOperationalDayNumber(),
                this.session.getTransactionNumber(), this.session.getMobileTerminalId());
        KernelAdapter kernelAdapter = (KernelAdapter) context.kernelAdapter;
        // The kernel session is checked and refreshed before the order request is built and sent.
        kernelAdapter.kernel.session.check();
        kernelAdapter.kernel.session.refresh();
        // The ID is stamped with the current date-time just before sending.
        id.name = AppUtils.currentDateTimeStamp();
        PaymentModule paymentManager = kernelAdapter.component;
        DispatchEventAdapter eventListener = new DispatchEventAdapter(ui);
        ServiceLocator locator = new ServiceLocator<>(eventListener, kernelAdapter.executor);
        // Throws NullPointerException, and sends no request, if paymentManager is null.
        Objects.requireNonNull((PaymentComponent) paymentManager);
        RequestExecutor.instance.execute(new OrderRequest(id), OrderResponse.class, new OrderResponseCallback(locator));
    }
}
