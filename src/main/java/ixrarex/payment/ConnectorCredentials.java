package ixrarex.payment;

/**
 * The credentials the RTP request is signed with: the partner id and the secret that the
 * connection's encoder turns into the request's parameters.
 */
public class ConnectorCredentials {
    public final String partnerId;
    public final GuardedBytes secret;

    public ConnectorCredentials(String partnerId, GuardedBytes secret) {
        this.partnerId = partnerId;
        this.secret = secret;
    }
}
