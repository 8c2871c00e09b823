/*
 * Nonce request sent on path json/GenerateNonce, carrying a mobile device environment field.
 */
package ixrarex.payment;

@RequestPath("json/GenerateNonce")
public class GenerateNonceRequest extends BaseMessage {

    @FieldSerialization
    private DeviceEnvironment environment = new DeviceEnvironment(InfoField.MOBILE_ENVIRONMENT);
}
