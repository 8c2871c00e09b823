package ixrarex.payment;

/**
 * Passes the outcome of an operation's access request on to the step's listener: the answer and
 * each repeat of the request.
 */
public class OperationAccessNotifier implements OperationAccessListener {
    public final OperationAccessListener listener;

    public OperationAccessNotifier(OperationAccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseRequest result) {
        listener.onResponse(result);
    }

    @Override
    public void onRepeat(int repeatCount) {
        listener.onRepeat(repeatCount);
    }
}
