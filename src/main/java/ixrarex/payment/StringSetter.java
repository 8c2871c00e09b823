package ixrarex.payment;

/**
 * Writes the accepted value, cast to String, into the target's applicationLabel. A value that is
 * not a String throws ClassCastException.
 */
public final class StringSetter implements ChainableConsumer {
    public final TransactionData5 target;

    public StringSetter(TransactionData5 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        target.applicationLabel = (String) o;
    }
}
