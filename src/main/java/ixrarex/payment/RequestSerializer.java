package ixrarex.payment;

import java.nio.charset.StandardCharsets;

/**
 * Turns a RegistrationRequest into the RegistrationResponse the activation confirmation is built
 * from: the AuthMethod back to its LoginMethod, the password to UTF-8 text (null when none is
 * stored); the other fields as they are.
 */
public class RequestSerializer extends NullSafeConverter<RegistrationRequest, RegistrationResponse> {

    @Override
    public RegistrationResponse convert(RegistrationRequest request) {
        LoginMethod authType = request.authMethod != null
                ? (LoginMethod) new ActivationTypeMapper2().fromData(request.authMethod) : null;
        String password = request.password != null
                ? new String(request.password.getBytes(), StandardCharsets.UTF_8) : null;
        return new RegistrationResponse(authType, request.login, password, request.activationCode,
                request.pushToken, request.managerCode);
    }
}
