package ixrarex.payment;

/**
 * Keeps the CA public keys of the Mastercard scheme: those whose RID the provider takes for a
 * Mastercard one (MastercardProvider.isMastercardAid).
 */
public final class PublicKeyFilter implements ValuePredicate<PublicKeyInfo> {
    public final MastercardProvider provider;

    public PublicKeyFilter(MastercardProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean test(PublicKeyInfo key) {
        return key != null && key.appId != null && provider.isMastercardAid(key.appId);
    }
}
