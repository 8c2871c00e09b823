/*
 * Forwards only failed task results to a FailureListener on a given executor. Successful and
 * canceled tasks are ignored. The listener is read under lock, both before posting and again on
 * the executor thread, so a listener set to null in between is not called.
 */
package ixrarex.payment;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionDispatcher<TResult> implements TaskCompletionListener<TResult> {

    public final Executor executor;

    @GuardedBy("mLock")
    public FailureListener listener;
    public final Object lock = new Object();

    public CompletionDispatcher(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(OperationResult<TResult> task) {
        // Only failures go on: a task that succeeded or was canceled ends here without touching
        // the listener.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        // This early check skips posting a runnable when no listener is set.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        // The failure is delivered on the executor's thread, not on the thread that completed the
        // task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Read again under the lock: the listener may have been cleared meanwhile.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
