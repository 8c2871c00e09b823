package ixrarex.payment;

public final class PrefixMatcher implements ValuePredicate {
    public final String prefix;

    public PrefixMatcher(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Tests whether the value, without its first six characters, occurs in the prefix. Values
     * shorter than six characters throw.
     */
    @Override
    public final boolean test(Object value) {
        String allowed = this.prefix;
        String text = (String)value;
        // the first six characters of the value are skipped
        return (allowed != null ? allowed.contains(text.substring(6, text.length())) : false);
    }
}
