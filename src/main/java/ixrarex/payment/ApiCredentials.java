package ixrarex.payment;

/**
 * A login and password an API's requests carry, as stored in its settings.
 */
public class ApiCredentials {
    public final String login;
    public final String password;

    public ApiCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
