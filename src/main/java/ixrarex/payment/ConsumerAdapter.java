package ixrarex.payment;

public final class ConsumerAdapter implements ChainableConsumer {
    public final PaymentListener2 listener;

    /**
     * obj must be a CardData5, or the cast throws.
     */
    @Override
    public final void accept(Object obj) {
        this.listener.onResult((CardData5) obj);
    }

    public ConsumerAdapter(PaymentListener2 paymentListener) {
        this.listener = paymentListener;
    }
}
