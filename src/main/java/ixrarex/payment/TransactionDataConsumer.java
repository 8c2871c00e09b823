/*
 * Consumer that stores each accepted value, cast to String, as the session's additionalInfo. A
 * non-String throws ClassCastException, and each later call overwrites the stored value.
 */
package ixrarex.payment;

public final class TransactionDataConsumer implements Consumer2 {
    public final TransactionResponse2 session;

    public TransactionDataConsumer(TransactionResponse2 payment) {
        this.session = payment;
    }

    @Override
    public final void accept(Object obj) {
        this.session.additionalInfo = (String) obj;
    }
}
