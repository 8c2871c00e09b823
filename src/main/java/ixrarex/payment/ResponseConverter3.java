/*
 * Converts a CredentialConverter into ConnectorCredentials, keeping its key and wrapping its data
 * with GuardedBytes.copyOf.
 */
package ixrarex.payment;

public class ResponseConverter3 extends NullSafeConverter {

    @Override
    public Object convert(Object from) {
        CredentialConverter result = (CredentialConverter) from;
        return new ConnectorCredentials(result.key, GuardedBytes.copyOf(result.data));
    }
}
