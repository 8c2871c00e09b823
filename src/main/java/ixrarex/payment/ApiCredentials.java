package ixrarex.payment;

/**
 * The login and password an API's requests carry, as stored in its settings: those the terminal
 * signed in with (the session's), read on every request, the password encoded as the server link
 * encodes secrets.
 */
public class ApiCredentials {
    public final SessionStore session;
    public final ConnectionSettings.Encoder encoder;

    public ApiCredentials(SessionStore session, ConnectionSettings.Encoder encoder) {
        this.session = session;
        this.encoder = encoder;
    }

    public String getLogin() {
        return session.getLogin();
    }

    /** None once the sign-in has spent it (its GuardedBytes.copyOf wipes the session's). */
    public String getPassword() {
        GuardedBytes password = session.getPassword();
        return password == null || password.cleared ? null : encoder.encode(GuardedBytes.copyOf(password));
    }
}
