package ixrarex.payment;

/**
 * Head step of the cancellation of the selected transaction (showCardInfo): marks the
 * transaction as a cancel and tells its callback the step went well, so the session and result
 * steps that follow run the cancel.
 */
public class MakeEasyReversalHandler implements PaymentListener3 {

    public final SessionStore session;

    public MakeEasyReversalHandler(SessionStore session) {
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof TransactionCallback;
    }

    @Override
    public void addItem(EventListener3 item) {
        UvResultCallback callback = (UvResultCallback) item;
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.CANCEL);
        callback.onResult(new SimpleRequest3(AuthResult2.SUCCESSFUL, null, null));
    }
}
