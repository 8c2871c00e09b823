package ixrarex.payment;

/**
 * Adds a fixed Callback11 to the fields of ApiResult2.
 */
public class ServiceRequest extends ApiResult2 {
    public final Callback11 source2;

    public ServiceRequest(AuthResult2 at, String placeholders, String kind, Callback11 source2) {
        super(at, placeholders, kind);
        this.source2 = source2;
    }
}
