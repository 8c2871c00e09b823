/*
 * An ApiResult2 that also carries a ReaderModel2 response handler.
 */
package ixrarex.payment;

public class ServiceRequest2 extends ApiResult2 {
    public final ReaderModel2 responseHandler;

    public ServiceRequest2(AuthResult2 result, String requestId, String token, ReaderModel2 responseHandler) {
        // The superclass receives token before requestId, the reverse of this constructor's
        // parameter order.
        super(result, token, requestId);
        this.responseHandler = responseHandler;
    }
}
