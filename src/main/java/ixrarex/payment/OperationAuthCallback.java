package ixrarex.payment;

/**
 * The view of an operation's authorization (AuthController.authorizeWithOperationCallback): it
 * hears the steps as a PaymentView3 does, and an already authorized core as an error.
 */
public interface OperationAuthCallback extends PaymentView3 {

    void onError(Notification2 notification);
}
