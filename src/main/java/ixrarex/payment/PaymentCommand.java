/*
 * Handles a payment command. It accepts any candidate, and on addItem it builds
 * PaymentRequestParams from the selected transaction in SessionStore and the user's email and
 * phone. It adds the terminal's primary and secondary ids from the KernelAdapter settings. It then
 * sends a PaymentRequestMessage through RequestManager, and the reply comes back through
 * ResponseAdapter, ServiceLocator and ResponseDispatcher to the KvListener.
 */
package ixrarex.payment;

import java.util.Objects;

public class PaymentCommand implements PaymentListener3 {
    public PaymentCommand(TransactionController context, SessionStore params) {
        this.context = context;
        this.params = params;
    }

    public final SessionStore params;
    public final TransactionController context;

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 candidate) {
        return true;
    }

    @Override
    public void addItem(EventListener3 item) {
        // The item must be a KvListener, or a ClassCastException is thrown.
        KvListener kvListener = (KvListener) item;

        TransactionController ctx = context;
        // A selected transaction must be present. The phone is read under "transactionUserPhone"
        // and must be a String or null.
        PaymentRequestParams stanParams = new PaymentRequestParams(
                params.getSelectedTransaction().id,
                params.getSelectedTransaction().number,
                params.getSelectedTransaction().code,
                params.getTransactionUserEmail(),
                (String) params.transactionValues.get("transactionUserPhone")
        );
        // ctx.kernelAdapter must be a KernelAdapter.
        KernelAdapter rc = (KernelAdapter) ctx.kernelAdapter;
        stanParams.primaryId = rc.settings.terminal.getPrimaryId();
        stanParams.secondaryId = rc.settings.terminal.getSecondaryId();
        PaymentModule pc = rc.component;
        ResponseDispatcher dispatcher = new ResponseDispatcher(kvListener);
        ServiceLocator callback = new ServiceLocator<>(dispatcher, rc.executor);
        // Throws before sending if the component is null, or if it is not a PaymentComponent.
        Objects.requireNonNull((PaymentComponent) pc);
        // The reply is read as RequestParams3 and passed down the callback chain to the listener.
        RequestManager.instance.send(new PaymentRequestMessage(stanParams), RequestParams3.class, new ResponseAdapter(callback));
    }
}
