/*
 * Delivers a completed task's result. onComplete first drops failed and canceled tasks, then
 * checks under lock that a listener is still set, and then hands a ResultNotifier to the executor.
 * The listener is therefore reached on the executor's thread, not the completing one.
 */
package ixrarex.payment;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards only successful results to the success listener, on the given executor. Failed and
 * canceled results stop here.
 */
public final class ResultOwner<TResult> implements TaskCompletionListener<TResult> {

    public final Executor executor;

    @GuardedBy("lock")
    public OnResultListener<? super TResult> listener;
    public final Object lock = new Object();

    public ResultOwner(Executor executor, OnResultListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(OperationResult<TResult> task) {
        if (!task.isSuccessful() || task.isCanceled()) {
            return;
        }

        // The lock covers only this null check. ResultNotifier is given the owner, not the
        // listener, so it reads the field again when it runs.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new ResultNotifier(this, task));
    }
}
