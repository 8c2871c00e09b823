/*
 * Stores each accepted value, cast to String, as the owner's hostResultCode; a non-String value
 * throws ClassCastException.
 */
package ixrarex.payment;

public final class ValueAssigner implements ChainableConsumer {
    public final TransactionData5 owner;

    @Override
    public final void accept(Object obj) {
        this.owner.hostResultCode = (String) obj;
    }

    public ValueAssigner(TransactionData5 owner) {
        this.owner = owner;
    }
}
