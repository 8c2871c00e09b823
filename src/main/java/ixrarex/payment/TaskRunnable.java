/*
 * Runs one continuation step. It applies the completion's function to the finished task's value,
 * which yields another OperationResult. On success, the completion is registered as that result's
 * success, failure and cancel listener on the background executor, so the chain goes on. When the
 * function throws, the outcome is set on completion.result at once and nothing is registered.
 */
package ixrarex.payment;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final TaskCompletion completion;
    public final OperationResult task;
    public TaskRunnable(TaskCompletion taskCompletion, OperationResult task) {
        completion = taskCompletion;
        this.task = task;
    }

    @Override
    public final void run() {
        OperationResult then;
        try {
            then = (OperationResult) completion.function.apply(task.getValue());
        } catch (WrappedRuntimeException e) {
            // A wrapped Exception is reported as its cause. A cause that is not an Exception
            // leaves the wrapper itself to be reported.
            if (e.getCause() instanceof Exception) {
                completion.result.setException((Exception) e.getCause());
            } else {
                completion.result.setException(e);
            }
            return;
        } catch (CancellationException ignored) {
            // A cancellation marks the result as canceled, not failed.
            completion.result.setCanceled();
            return;
        } catch (Exception e) {
            completion.result.setException(e);
            return;
        }
        Executor executor = MainExecutors.backgroundExecutor;
        then.addOnSuccessListener(executor, completion);
        then.addOnFailureListener(executor, completion);
        then.addOnCanceledListener(executor, completion);
    }
}
