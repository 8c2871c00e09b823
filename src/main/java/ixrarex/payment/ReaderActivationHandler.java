package ixrarex.payment;

/**
 * The bonus flow's go-bonus request step (before GoBonusHandler, with OperationResultCallback as
 * its listener): the running card operation is the one the loyalty program's bonuses are asked
 * for. With one, the listener hears success (no request id: the tree holds none for it); without
 * one, an error, as GoBonusHandler reports a missing operation.
 */
public class ReaderActivationHandler implements PaymentListener3 {

    public final TransactionController context;
    public final SessionStore params;

    public ReaderActivationHandler(TransactionController context, SessionStore params) {
        this.context = context;
        this.params = params;
    }

    /** Required and always run, as its sibling GoBonusHandler. */
    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @Override
    public void addItem(EventListener3 item) {
        SubscriptionListener listener = (SubscriptionListener) item;
        TransactionResponse2 transaction = ((DefaultTransactionEngine) context.transactionHandler.engine).activeTransaction.response;
        AuthResult2 status = transaction != null ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR;
        listener.onResult(new ProductRequest(status, null, null, null));
    }
}
