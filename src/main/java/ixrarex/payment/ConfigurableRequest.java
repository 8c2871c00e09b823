/*
 * Forwards to BaseRequest with code moved last, after success and arg.
 */
package ixrarex.payment;

public class ConfigurableRequest extends BaseRequest<ConfigRequestBody> {
    public ConfigurableRequest(AuthResult2 kind, String code, String success, ConfigRequestBody arg) {
        super(kind, success, arg, code);
    }
}
