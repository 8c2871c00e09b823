/*
 * Request that carries ActivationData along with a kind, login and serial.
 */
package ixrarex.payment;

public class ActivationRequest2 extends BaseRequest<ActivationData> {
    public ActivationRequest2(AuthResult2 kind, String login, String serial, ActivationData data) {
        // The base constructor takes the data before the serial.
        super(kind, login, data, serial);
    }
}
