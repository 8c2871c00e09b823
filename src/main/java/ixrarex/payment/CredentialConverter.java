package ixrarex.payment;

/**
 * The terminal's stored credentials as PaymentRequestAction reads them from the session: the
 * login and a copy of the password.
 */
public class CredentialConverter {
    public final String login;
    public final GuardedBytes password;

    public CredentialConverter(String login, GuardedBytes password) {
        this.login = login;
        this.password = password;
    }
}
