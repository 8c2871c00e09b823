package ixrarex.payment;

/**
 * Stores the value as the session's card payment system type; a non-String value fails the cast.
 */
public final class StringConsumer2 implements ChainableConsumer {
    public final Session holder;

    @Override
    public final void accept(Object obj) {
        this.holder.cardPaymentSystemType = (String) obj;
    }

    public StringConsumer2(Session session) {
        this.holder = session;
    }
}
