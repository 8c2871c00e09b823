/*
 * Reader-flow handler that stores the GoBonus amount from the session on the active transaction's
 * response. addItem reads goBonusAmountKey from the session's transaction values and writes it as
 * bonusAmount. It reports SUCCESSFUL, or WITH_ERROR when the active transaction has no response.
 * canAccept and isEmpty always return true.
 */
package ixrarex.payment;

public class GoBonusHandler implements PaymentListener3 {

    public final TransactionController context;
    public final SessionStore params;

    public GoBonusHandler(TransactionController context, SessionStore params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void addItem(EventListener3 callBackToReader) {
        // The callback must be a ReaderEventCallback, or this cast throws ClassCastException.
        EventListener3 callback = (ReaderEventCallback) callBackToReader;
        TransactionController context = this.context;
        Long amount = (Long) this.params.transactionValues.get("goBonusAmountKey");
        TransactionResponse2 transaction = ((DefaultTransactionEngine) context.transactionHandler.engine).activeTransaction.response;
        AuthResult2 kind;
        if (transaction != null) {
            transaction.bonusAmount = amount;
            kind = AuthResult2.SUCCESSFUL;
        } else {
            kind = AuthResult2.WITH_ERROR;
        }
        callback.onEvent(new ErrorResult(kind, null, null));
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
