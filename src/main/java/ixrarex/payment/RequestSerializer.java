package ixrarex.payment;

import java.nio.charset.StandardCharsets;

/**
 * Turns a RegistrationRequest into the RegistrationResponse the activation confirmation is built
 * from: the AuthMethod back to its LoginMethod; the activation code as UTF-8 text into the field
 * the confirmation sends as its Code, and the password into the one the gateway encodes for its
 * OpPwd (RegistrationRequestHandler reads them as password and activationCode); the other fields
 * as they are.
 */
public class RequestSerializer extends NullSafeConverter<RegistrationRequest, RegistrationResponse> {

    @Override
    public RegistrationResponse convert(RegistrationRequest request) {
        LoginMethod authType = request.authMethod != null
                ? (LoginMethod) new ActivationTypeMapper2().fromData(request.authMethod) : null;
        String code = request.activationCode != null
                ? new String(request.activationCode.getBytes(), StandardCharsets.UTF_8) : null;
        return new RegistrationResponse(authType, request.login, code, request.password,
                request.pushToken, request.managerCode);
    }
}
