package ixrarex.payment;

/**
 * Adds a fixed DeviceState to the fields of ApiResult2.
 */
public class ServiceRequest extends ApiResult2 {
    public final DeviceState source2;

    public ServiceRequest(AuthResult2 at, String placeholders, String kind, DeviceState source2) {
        super(at, placeholders, kind);
        this.source2 = source2;
    }
}
