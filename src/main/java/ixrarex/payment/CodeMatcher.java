package ixrarex.payment;

/**
 * Accepts the CodedEnum constant whose code equals the given one.
 */
public final class CodeMatcher implements ValuePredicate {
    public final Object code;

    public CodeMatcher(Object code) {
        this.code = code;
    }

    @Override
    public boolean test(Object value) {
        Object candidate = ((CodedEnum) value).getCode();
        return candidate == null ? code == null : candidate.equals(code);
    }
}
