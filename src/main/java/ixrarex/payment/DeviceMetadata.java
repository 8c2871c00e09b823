/*
 * An ApiResult2 subclass whose constructor passes resultKind to the superclass with both strings
 * set to null.
 */
package ixrarex.payment;

public class DeviceMetadata extends ApiResult2<PaymentRequest, ResultPayload> {
    public DeviceMetadata(AuthResult2 resultKind, String priceMarkOff) {
        super(resultKind, (String) null, (String) null);
    }
}
