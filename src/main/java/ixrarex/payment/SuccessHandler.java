package ixrarex.payment;

public class SuccessHandler implements PaymentListener3 {

    public final SessionStore context;

    public SuccessHandler(SessionStore context) {
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        // A card event (the card payment's or refund's) is accepted only with a positive amount and known operation and
        // money-interaction types. A SimpleOperationListener is accepted unconditionally.
        long amount = context.getTransactionAmount();
        return (event instanceof CardReadingListener && amount > 0 && context.getTransactionType() != CardOperationType.UNKNOWN && context.getTransactionMoneyInteractionType() != PaymentMethod.UNKNOWN) || event instanceof SimpleOperationListener;
    }

    /**
     * Always reports SUCCESSFUL with no extra data. The event must be a PaymentCallback5.
     */
    @Override
    public void addItem(EventListener3 event) {
        ((PaymentCallback5) event).onResult(new DefaultRequest(AuthResult2.SUCCESSFUL, null));
    }
}
