package ixrarex.payment;

/**
 * Supplies the request timeout that the sender's receipt header overrides; null when there is
 * no header or it sets none.
 */
public final class RetryAction implements Supplier2 {
    public final PaymentRegisterSender sender;

    public RetryAction(PaymentRegisterSender sender) {
        this.sender = sender;
    }

    @Override
    public final Object get() {
        ReceiptHeader header = this.sender.callback;
        return header != null ? header.value : null;
    }
}
