/*
 * Adapts task callbacks into a continuation step. A completed result is handed, together with this
 * listener, to a ContinuationRunnable that runs on the executor. The cancel, failure and success
 * callbacks write straight into taskSource, which is the single outlet all three share.
 */
package ixrarex.payment;

import java.util.concurrent.Executor;

public final class ContinuationTaskListener<TResult, TContinuationResult> implements Callback5, FailureListener, OnResultListener<TContinuationResult>, TaskCompletionListener<TResult> {
    public final Executor executor;
    public final ContinuationTask<TResult, OperationResult<TContinuationResult>> continuation;
    public final TaskResultHolder<TContinuationResult> taskSource;

    public ContinuationTaskListener(
            Executor executor,
            ContinuationTask<TResult, OperationResult<TContinuationResult>> continuation,
            TaskResultHolder<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(OperationResult<TResult> result) {
        executor.execute(new ContinuationRunnable(this, result));
    }

    /**
     * The no-argument completion means cancellation here: it marks taskSource canceled and does
     * not run the continuation.
     */
    @Override
    public final void onComplete() {
        taskSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception exc) {
        taskSource.setException(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        taskSource.setResult(tcontinuationresult);
    }
}
