/*
 * Keeps only public key records whose app id satisfies the filter's app-id matcher; the cast
 * assumes every tested object is a PublicKeyInfo.
 */
package ixrarex.payment;

/**
 * Public Key Info Filter
 */
public final class FieldFilter implements ValuePredicate {


    public final PublicKeyFilter filter;

    public FieldFilter(PublicKeyFilter mask) {
        this.filter = mask;
    }

    @Override
    public final boolean test(Object info) {
        PublicKeyFilter filter = this.filter;
        return filter.appIdMatcher.matches(((PublicKeyInfo) info).appId);
    }
}
