package ixrarex.payment;

/**
 * Accepts the Language3 whose language has the given two-letter code.
 */
public final class LanguageCodePredicate implements ValuePredicate {
    public final String code;

    public LanguageCodePredicate(String code) {
        this.code = code;
    }

    @Override
    public boolean test(Object obj) {
        return ((Language3) obj).locale.code.equals(code);
    }
}
