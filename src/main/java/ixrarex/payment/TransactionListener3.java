/*
 * Callbacks for a transaction's start, its result and its completion.
 */
package ixrarex.payment;

public interface TransactionListener3 {

    void onStart();

    void onResult(TransactionData5 session);

    void onComplete(boolean isOnline, TransactionData5 retryPayload);
}
