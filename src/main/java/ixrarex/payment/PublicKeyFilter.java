package ixrarex.payment;

/**
 * Keeps the CA public keys of the Mastercard scheme: those whose RID the provider takes for a
 * Mastercard one (MastercardProvider.isMastercardAid).
 */
public final class PublicKeyFilter implements ValuePredicate<PublicKeyInfo> {
    /** What tells a Mastercard application id (FieldFilter, the filter's test on a key's app id). */
    public final MastercardProvider appIdMatcher;

    public PublicKeyFilter(MastercardProvider provider) {
        this.appIdMatcher = provider;
    }

    @Override
    public boolean test(PublicKeyInfo key) {
        return key != null && key.appId != null && appIdMatcher.matches(key.appId);
    }
}
