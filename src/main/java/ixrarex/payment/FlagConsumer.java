/*
 * Stores each accepted value as the target transaction's autoReversible flag; a non-Boolean value
 * fails the cast.
 */
package ixrarex.payment;

public final class FlagConsumer implements ChainableConsumer {
    public final TransactionData5 target;

    @Override
    public final void accept(Object approved) {
        target.autoReversible = (Boolean) approved;
    }

    public FlagConsumer(TransactionData5 target) {
        this.target = target;
    }
}
