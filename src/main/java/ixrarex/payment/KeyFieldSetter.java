/*
 * Consumer that stores each accepted value, cast to String, in the target's
 * reversalAvailabilityStartingPointGMT field and overwrites the previous value; input that is not
 * a String throws ClassCastException.
 */
package ixrarex.payment;

public final class KeyFieldSetter implements ChainableConsumer {
    public final TransactionData5 target;

    public KeyFieldSetter(TransactionData5 transactionData5) {
        this.target = transactionData5;
    }

    @Override
    public final void accept(Object str) {
        this.target.reversalAvailabilityStartingPointGMT = (String) str;
    }
}
