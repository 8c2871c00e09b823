/*
 * Callback interface whose one method signals that some work has completed.
 */
package ixrarex.payment;

public interface CompletionCallback {
    void onComplete();
}
