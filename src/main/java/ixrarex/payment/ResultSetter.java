/*
 * Consumer that stores each accepted value as the target's firmExternalId; a non-String value
 * throws ClassCastException.
 */
package ixrarex.payment;

public final class ResultSetter implements ChainableConsumer {
    public final TransactionData5 target;

    @Override
    public final void accept(Object value) {
        this.target.firmExternalId = (String) value;
    }

    public ResultSetter(TransactionData5 target) {
        this.target = target;
    }
}
