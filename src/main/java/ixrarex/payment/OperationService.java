package ixrarex.payment;

import java.util.ArrayList;

/**
 * The core's operations on past operations as the external application's steps ask for them
 * (NavigationRouter.getOperationService). Each one reports through an OperationProgressListener:
 * its start, its messages and its end.
 */
public class OperationService {
    public final NavigationRouter router;

    public OperationService(NavigationRouter router) {
        this.router = router;
    }

    /**
     * Opens the reversal of a past card operation: the listener hears the start, then the
     * operation's goods to choose the reversed ones from (a TokenRequest), then the end; the
     * reversal itself runs once the goods are chosen (ReversalHandler). The core keeps no goods of
     * a past operation, so none are offered and the whole amount is reversed. The core must have
     * been initialized.
     */
    public void reverseCardOperation(String transactionId, String rrn, Long amount, OperationProgressListener<Notification2> listener) {
        router.ensureInitialized();
        Log2.info("Card operation reversal: transaction %s, rrn %s, amount %s", transactionId, rrn, amount);
        listener.onStart();
        listener.onMessage(new TokenRequest(AuthResult2.SUCCESSFUL, null, null, new ItemList(new ArrayList<TransactionRequest2>())));
        listener.onFinish();
    }
}
