/*
 * True for any module state other than ON, null included; an argument that is not a ModuleState
 * makes the cast throw.
 */
package ixrarex.payment;

public final class NotOnPredicate implements ValuePredicate {
    public static final NotOnPredicate INSTANCE = new NotOnPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((ModuleAvailabilityChecker.ModuleState) obj) != ModuleAvailabilityChecker.ModuleState.ON;
    }
}
