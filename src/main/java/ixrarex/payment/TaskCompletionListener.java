/*
 * Receives the OperationResult of a task, typed by its result.
 */
package ixrarex.payment;

public interface TaskCompletionListener<TResult> {
    void onComplete(OperationResult<TResult> taskParams);
}
