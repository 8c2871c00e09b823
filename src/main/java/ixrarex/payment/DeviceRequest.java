/*
 * Request carrying ParamsResponse parameters; the constructor moves tag to the last super
 * argument.
 */
package ixrarex.payment;

public class DeviceRequest extends BaseRequest<ParamsResponse> {

    public DeviceRequest(AuthResult2 kind, String tag, String operation, ParamsResponse params) {
        super(kind, operation, params, tag);
    }
}
