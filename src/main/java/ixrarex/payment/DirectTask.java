package ixrarex.payment;

/**
 * Serves an operation's access configuration from the ones saved this session
 * (OperationAccessStore) without asking the server: the callback gets it as a successful answer.
 */
public class DirectTask implements Runnable {
    public final OperationAccessParams params;
    public final OperationAccessListener callback;

    public DirectTask(OperationAccessParams params, OperationAccessListener callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        PaymentConfig saved = OperationAccessStore.getInstance().find(params.key);
        callback.onResponse(new CardRequest(AuthResult2.SUCCESSFUL, null, null, saved));
    }
}
