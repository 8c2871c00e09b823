package ixrarex.payment;

/**
 * Answers a confirmation message with an immediate success status. The listener must be a
 * PaymentCallback5, or the cast throws.
 */
public class SuccessStep implements PaymentListener3 {

    @Override
    public void addItem(final EventListener3 eventListener) {
        final PaymentCallback5 callback = (PaymentCallback5) eventListener;
        callback.onResult(new DefaultRequest(AuthResult2.SUCCESSFUL, null));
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
