package ixrarex.payment;

/**
 * Accepts a known address when the requested URL starts with it.
 */
public final class UrlMatcher implements ValuePredicate {
    public final String url;

    public UrlMatcher(String url) {
        this.url = url;
    }

    @Override
    public final boolean test(Object value) {
        return url != null && url.startsWith((String) value);
    }
}
