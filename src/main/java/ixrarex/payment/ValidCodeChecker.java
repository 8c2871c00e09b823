/*
 * Singleton predicate that is true when CodeTable has an entry for the given code.
 */
package ixrarex.payment;

public final class ValidCodeChecker implements IntPredicate {
    public static final IntPredicate INSTANCE = new ValidCodeChecker();

    @Override
    public final boolean test(int i) {
        return CodeTable.INSTANCE.lookup(i) != null;
    }
}
