/*
 * A predicate that negates the element predicate held by a NonEmptyListPredicate, so it accepts
 * exactly the elements that predicate rejects.
 */
package ixrarex.payment;

public final class RejectPredicate implements Predicate, ValuePredicate {
    public final NonEmptyListPredicate delegate;

    public RejectPredicate(NonEmptyListPredicate rejectingPredicate) {
        this.delegate = rejectingPredicate;
    }

    @Override
    public final boolean test(Object obj) {
        return !this.delegate.elementPredicate.test(obj);
    }
}
