package ixrarex.payment;

/**
 * The producer side of an OperationResult: whoever holds it settles {@link #result}.
 */
public class TaskResultHolder<TResult> {
    public final OperationResult<TResult> result = new OperationResult<>();

    public OperationResult<TResult> getResult() {
        return result;
    }

    public void setResult(TResult value) {
        result.setResult(value);
    }

    public void setException(Exception e) {
        result.setException(e);
    }

    public boolean setCanceled() {
        return result.setCanceled();
    }
}
