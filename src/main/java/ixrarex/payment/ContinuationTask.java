/*
 * Maps a finished OperationResult to the next step's value, and the mapping may throw.
 */
package ixrarex.payment;

public interface ContinuationTask<TResult, TContinuationResult> {
  TContinuationResult continueWith(OperationResult<TResult> result) throws Exception;
}
