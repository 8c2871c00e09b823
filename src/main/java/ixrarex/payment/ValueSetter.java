/*
 * Stores each accepted value, cast to String, as the target's firmAddress; a non-String value
 * throws ClassCastException.
 */
package ixrarex.payment;

public final class ValueSetter implements ChainableConsumer {
    public final TransactionData5 target;

    public ValueSetter(TransactionData5 f) {
        target = f;
    }

    @Override
    public final void accept(Object o) {
        target.firmAddress = (String)o;
    }
}
