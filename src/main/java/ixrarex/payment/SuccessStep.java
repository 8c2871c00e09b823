package ixrarex.payment;

/**
 * Answers a confirmation message with an immediate success status. The listener must be a
 * StatusResultCallback, or the cast throws.
 */
public class SuccessStep implements PaymentListener3 {

    @Override
    public void execute(final EventListener3 eventListener) {
        final StatusResultCallback callback = (StatusResultCallback) eventListener;
        callback.onEvent(new StatusResult(AuthResult2.SUCCESSFUL, null));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 transactionMessage) {
        return transactionMessage instanceof ConfirmationMessage;
    }
}
