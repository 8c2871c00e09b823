/*
 * Accepts TransactionCallbackAdapter events and starts a payment. It stores the payment
 * transaction type and a fixed money interaction type in the session's transaction values, then
 * notifies the app context with the event.
 */
package ixrarex.payment;

public class StartPaymentAction implements PaymentListener3 {
    public final AppContext context;
    public final SessionStore session;

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof TransactionCallbackAdapter;
    }

    @Override
    public void addItem(EventListener3 event) {
        // The event must also be a Request, or this cast throws.
        Request e = (Request) event;
        // Both values are written before notifyStatus is called.
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.PAYMENT);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", PaymentMethod.M_VISA);
        context.notifyStatus(e, true);
    }

    public StartPaymentAction(AppContext context, SessionStore session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

}
