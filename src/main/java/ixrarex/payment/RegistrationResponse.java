package ixrarex.payment;

/**
 * A terminal's activation request as the activation confirmation is built from it: how the user
 * signs in (a LoginMethod), the login, the push token and the manager code, and the two secrets
 * under the names RegistrationRequestHandler reads: password is the text it sends as the
 * confirmation's Code (the activation code), activationCode the secret (the operator password) it
 * keeps in GuardedBytes until the gateway encodes it as OpPwd.
 */
public class RegistrationResponse {
    public final LoginMethod authType;
    public final String login;
    public final String password;
    public final GuardedBytes activationCode;
    public final String pushToken;
    public final String managerCode;

    public RegistrationResponse(LoginMethod authType, String login, String password, GuardedBytes activationCode,
                                String pushToken, String managerCode) {
        this.authType = authType;
        this.login = login;
        this.password = password;
        this.activationCode = activationCode;
        this.pushToken = pushToken;
        this.managerCode = managerCode;
    }
}
