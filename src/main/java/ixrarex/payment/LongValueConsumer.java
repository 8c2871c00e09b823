/*
 * Writes each accepted object into the owner's bonusesAmount; a non-Long value fails with
 * ClassCastException.
 */
package ixrarex.payment;

public final class LongValueConsumer implements ChainableConsumer {
    public final TransactionData5 owner;

    @Override
    public final void accept(Object obj) {
        owner.bonusesAmount = (Long) obj;
    }

    public LongValueConsumer(TransactionData5 transactionData5) {
        this.owner = transactionData5;
    }
}
