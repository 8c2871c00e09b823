package ixrarex.payment;

/**
 * Settings of a filtering sink: whether it runs at all, the predicate result it waits for, and
 * the value it reports once that result has been seen.
 */
public class FilterConfig {
    public final boolean enabled;
    public final boolean expected;
    public final boolean result;

    public FilterConfig(boolean enabled, boolean expected, boolean result) {
        this.enabled = enabled;
        this.expected = expected;
        this.result = result;
    }
}
