/*
 * A predicate that accepts null or a string of even length.
 */
package ixrarex.payment;

public final class EvenLengthFilter implements ValuePredicate {
    public final ExpressKernelMatcher matcher;

    public EvenLengthFilter(ExpressKernelMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Object object) {
        String string;
        // E.g. "A1B2" passes and "ABC" fails; a non-String argument throws ClassCastException at
        // the cast.
        int n = (string = (String)object) == null || string.length() % 2 == 0 ? 1 : 0;
        return n != 0;
    }
}
