/*
 * Consumer that writes each accepted value, cast to String, into the target's firmInn field and
 * replaces the previous value.
 */
package ixrarex.payment;

public final class StringFieldSetter implements ChainableConsumer {
    public final TransactionData5 target;

    public StringFieldSetter(TransactionData5 transactionData5) {
        this.target = transactionData5;
    }

    @Override
    public final void accept(Object str) {
        this.target.firmInn = (String) str;
    }
}
