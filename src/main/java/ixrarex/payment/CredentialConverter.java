package ixrarex.payment;

/**
 * The terminal's stored credentials as PaymentRequestAction reads them from the session: the
 * login (key) and a copy of the password (data), as ResponseConverter3 reads them.
 */
public class CredentialConverter {
    public final String key;
    public final GuardedBytes data;

    public CredentialConverter(String login, GuardedBytes password) {
        this.key = login;
        this.data = password;
    }
}
