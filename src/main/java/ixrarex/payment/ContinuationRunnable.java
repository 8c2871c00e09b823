package ixrarex.payment;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Runs a listener's continuation on a completed result. Failures and cancellation settle the
 * listener's task directly; otherwise the listener follows the task the continuation returned.
 */
public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    public final ContinuationTaskListener<TResult, TContinuationResult> listener;
    public final OperationResult<TResult> result;

    public ContinuationRunnable(ContinuationTaskListener<TResult, TContinuationResult> listener, OperationResult<TResult> result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        OperationResult<TContinuationResult> then;
        try {
            then = listener.continuation.continueWith(result);
        } catch (WrappedRuntimeException e) {
            // Unwraps the cause when it is an Exception, so the task carries the original error.
            if (e.getCause() instanceof Exception) {
                listener.taskSource.setException((Exception) e.getCause());
            } else {
                listener.taskSource.setException(e);
            }
            return;
        } catch (CancellationException ignored) {
            listener.taskSource.setCanceled();
            return;
        } catch (Exception e) {
            listener.taskSource.setException(e);
            return;
        }
        if (then == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = MainExecutors.backgroundExecutor;
        then.addOnSuccessListener(executor, listener);
        then.addOnFailureListener(executor, listener);
        then.addOnCanceledListener(executor, listener);
    }
}
