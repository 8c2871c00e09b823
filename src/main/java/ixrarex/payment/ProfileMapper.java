package ixrarex.payment;

/**
 * Keeps the applications of the Mastercard scheme for its reader profile: those whose AID (the
 * registered provider id and the extension) the provider takes for a Mastercard one.
 */
public final class ProfileMapper implements ValuePredicate<ApplicationId> {
    public final MastercardProvider provider;

    public ProfileMapper(MastercardProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean test(ApplicationId application) {
        if (application == null || application.registeredAppProviderId == null) {
            return false;
        }
        return provider.isMastercardAid(application.registeredAppProviderId
                + HexUtils2.orDefault(application.proprietaryAppIdExtension, ""));
    }
}
