/*
 * Stores each accepted object, cast to String, as the TransactionData5's cardPaymentSystemType; a
 * non-String argument throws ClassCastException.
 */
package ixrarex.payment;

public final class StringConsumer2 implements ChainableConsumer {
    public final TransactionData5 holder;

    @Override
    public final void accept(Object obj) {
        this.holder.cardPaymentSystemType = (String) obj;
    }

    public StringConsumer2(TransactionData5 session) {
        this.holder = session;
    }
}
