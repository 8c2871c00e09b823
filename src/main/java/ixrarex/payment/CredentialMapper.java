package ixrarex.payment;

/**
 * Turns the session's credentials into the connector's: the login is the partner id and the
 * password, copied (GuardedBytes.copyOf wipes the one it copies), the secret.
 */
public class CredentialMapper extends NullSafeConverter<CredentialConverter, ConnectorCredentials> {

    @Override
    public ConnectorCredentials convert(CredentialConverter source) {
        return new ConnectorCredentials(source.login, GuardedBytes.copyOf(source.password));
    }
}
