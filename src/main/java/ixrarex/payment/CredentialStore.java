package ixrarex.payment;

/**
 * Supplies the login and token, and looks up a session by name.
 */
public interface CredentialStore {
    ErrorInfo findSession(String name);

    String getToken();

    String getLogin();

    /** The code read as the result (CardDataStatusHandler): the login, which holds the error's code. */
    default String getResult() {
        return getLogin();
    }

    /** The ErrorInfo of a result code (CardDataStatusHandler), as findSession finds it. */
    default ErrorInfo mapResult(String code) {
        return findSession(code);
    }
}
