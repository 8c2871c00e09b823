/*
 * Accepts a LanguageItem only when Language3.fromCode maps its code to a non-null value; other
 * object types fail the cast.
 */
package ixrarex.payment;

public final class HasResultPredicate implements ValuePredicate {
    public static final HasResultPredicate INSTANCE = new HasResultPredicate();

    @Override
    public final boolean test(Object obj) {
        return Language3.fromCode(((LanguageItem) obj).code) != null;
    }
}
