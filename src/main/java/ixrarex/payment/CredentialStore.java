package ixrarex.payment;

/**
 * Supplies the login and token, and looks up a session by name.
 */
public interface CredentialStore {
    TerminalErrorCode findSession(String name);

    String getToken();

    String getLogin();
}
