package ixrarex.payment;

/**
 * A terminal's activation request: how the user signs in, the login and password, the activation
 * code (the secrets kept in GuardedBytes so they can be wiped), the push token and the manager code.
 */
public final class RegistrationRequest {
    public final AuthMethod authMethod;
    public final String login;
    public final GuardedBytes password;
    public final GuardedBytes activationCode;
    public final String pushToken;
    public final String managerCode;

    public RegistrationRequest(AuthMethod authMethod, String login, GuardedBytes password, GuardedBytes activationCode,
                               String pushToken, String managerCode) {
        this.authMethod = authMethod;
        this.login = login;
        this.password = password;
        this.activationCode = activationCode;
        this.pushToken = pushToken;
        this.managerCode = managerCode;
    }
}
