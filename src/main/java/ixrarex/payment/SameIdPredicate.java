/*
 * Predicate that accepts an EmvTerminalParams whose transaction protocol is the same
 * CardEntryMode3 instance as target, compared by reference.
 */
package ixrarex.payment;

public final class SameIdPredicate implements ValuePredicate {
    public final CardEntryMode3 target;

    @Override
    public final boolean test(Object o) {
        return ((EmvTerminalParams) o).getTransactionProtocol() == this.target;
    }

    public SameIdPredicate(CardEntryMode3 target) {
        this.target = target;
    }
}
