package ixrarex.payment;

/**
 * Supplies the login and token, and looks up a session by name.
 */
public interface CredentialStore {
    ErrorInfo findSession(String name);

    String getToken();

    String getLogin();
}
