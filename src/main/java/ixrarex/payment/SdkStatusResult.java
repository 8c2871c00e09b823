package ixrarex.payment;

/**
 * The core's answer to a payment's start (AppContext.notifyStatus): the outcome, and whether the
 * payment method is ready to go on.
 */
public class SdkStatusResult extends ApiResult2 {
    public final boolean success;

    public SdkStatusResult(AuthResult2 kind, String errorCode, String dataCode, boolean success) {
        super(kind, errorCode, dataCode);
        this.success = success;
    }
}
