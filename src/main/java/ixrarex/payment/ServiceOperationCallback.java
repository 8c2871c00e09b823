package ixrarex.payment;

/**
 * The app's callback for a service operation run (ServiceOperationFlow).
 */
public interface ServiceOperationCallback<T extends Notification2> extends TransactionCallback<T> {
}
