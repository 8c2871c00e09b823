package ixrarex.payment;

/**
 * Head step of a payment run: accepts the run's listener of one type, marks the transaction's type
 * and payment method and asks the core to start it, telling it whether the workflow step follows
 * (CardDataHandler, ItemOperationHandler, ActivateCardHandler, ReversalRequestHandler,
 * SetupPaymentHandler).
 */
public class PaymentHeadStep implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore session;
    public final Class<?> listenerType;
    public final CardOperationType transactionType;
    public final PaymentMethod method;
    public final boolean workflowFollows;

    public PaymentHeadStep(TransactionController controller, SessionStore session, Class<?> listenerType,
                           CardOperationType transactionType, PaymentMethod method, boolean workflowFollows) {
        this.controller = controller;
        this.session = session;
        this.listenerType = listenerType;
        this.transactionType = transactionType;
        this.method = method;
        this.workflowFollows = workflowFollows;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listenerType.isInstance(listener);
    }

    @Override
    public void addItem(EventListener3 item) {
        Request listener = (Request) item;
        session.putOrRemove(session.transactionValues, "transactionType", transactionType);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", method);
        controller.notifyStatus(listener, workflowFollows);
    }
}
