/*
 * Stateless shared predicate that matches strings starting with LastTransactionID: exactly as
 * written, case-sensitively; input that is not a String throws ClassCastException.
 */
package ixrarex.payment;

public final class LastTransactionIdFilter2 implements ValuePredicate {
    public static final LastTransactionIdFilter2 INSTANCE = new LastTransactionIdFilter2();

    @Override
    public final boolean test(Object line) {
        return ((String) line).startsWith("LastTransactionID:");
    }
}
