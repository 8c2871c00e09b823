/*
 * Listener for a transaction outcome: a typed result on completion, or a cancel notice.
 */
package ixrarex.payment;

public interface TransactionListener5<T extends TransactionResult2> {
	
	void onCompleted(T result);
	
	void onCancel();
}
