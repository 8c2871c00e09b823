package ixrarex.payment;

import java.util.concurrent.Executor;

/**
 * Chains a task on a successful one: when the source task completes, function maps its value to
 * the next task on executor, and result settles as that next task does. A failed or canceled
 * source settles result at once.
 */
public final class TaskCompletion<TResult, TContinuationResult> implements TaskCompletionListener<TResult>,
        OnResultListener<TContinuationResult>, FailureListener, Callback5 {
    public final Executor executor;
    public final ThrowingFunction<TResult, OperationResult<TContinuationResult>> function;
    public final OperationResult<TContinuationResult> result;

    public TaskCompletion(Executor executor, ThrowingFunction<TResult, OperationResult<TContinuationResult>> function,
                          OperationResult<TContinuationResult> result) {
        this.executor = executor;
        this.function = function;
        this.result = result;
    }

    @Override
    public final void onComplete(OperationResult<TResult> task) {
        if (task.isCanceled()) {
            result.setCanceled();
        } else if (!task.isSuccessful()) {
            result.setException(task.getException());
        } else {
            executor.execute(new TaskRunnable(this, task));
        }
    }

    @Override
    public final void onSuccess(TContinuationResult value) {
        result.setResult(value);
    }

    @Override
    public final void onFailure(Exception exception) {
        result.setException(exception);
    }

    @Override
    public final void onComplete() {
        result.setCanceled();
    }
}
