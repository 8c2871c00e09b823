package ixrarex.payment;

/**
 * A running payment's listener in the state where the payment waits for the customer's data:
 * TransactionManagerImpl takes the contacts from the app's confirm and sign screens
 * (setUserContacts) and runs the card reader's activation step (showContent) only for such a
 * listener, and cancels any other. The activation step's outcome and repeats reach it as the
 * outcome (onCompleted) and repeat (onResult) of the payment's steps.
 */
public interface UserInputState<T extends Notification2> extends TransactionListener5<T>, IntResultListener {
}
