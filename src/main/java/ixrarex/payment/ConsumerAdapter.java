package ixrarex.payment;

public final class ConsumerAdapter implements ChainableConsumer {
    public final PaymentListener2 listener;

    /**
     * listener must be a CardDataHandler and obj a CardData5, or the casts throw.
     */
    @Override
    public final void accept(Object obj) {
        ((CardDataHandler) this.listener).onResult((CardData5) obj);
    }

    public ConsumerAdapter(PaymentListener2 paymentListener) {
        this.listener = paymentListener;
    }
}
