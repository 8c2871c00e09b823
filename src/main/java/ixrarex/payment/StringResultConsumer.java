/*
 * Casts each value to String, parses it with the target's own parse and stores the result in
 * target.value; a non-String value throws ClassCastException.
 */
package ixrarex.payment;

public final class StringResultConsumer implements ChainableConsumer {
    public final ParsedValueHolder target;

    public StringResultConsumer(ParsedValueHolder target) {
        this.target = target;
    }

    @Override public final void accept(Object value) {
        target.value = target.parse((String) value);
    }
}
