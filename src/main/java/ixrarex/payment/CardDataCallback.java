package ixrarex.payment;

/**
 * The head step's callback of a card refund (showCards): once the refund step has gone well the
 * refund asks for the operation to be refunded, which the user then picks (and showTransactionInfo
 * takes on); a failed step's message is shown.
 */
public class CardDataCallback implements UvResultCallback {

    public final TransactionCallbacks2 listener;

    public CardDataCallback(TransactionCallbacks2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(SimpleRequest3 result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            listener.onRefundOperationRequested();
        } else {
            listener.onErrorReact(result.dataCode);
        }
    }
}
