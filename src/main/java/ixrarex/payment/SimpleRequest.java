package ixrarex.payment;

/**
 * ApiResult2 variant without a status code, unlike CodedRequest.
 */
public class SimpleRequest extends ApiResult2 {
    public SimpleRequest(AuthResult2 source, String msgCode, String msg) {
        super(source, msgCode, msg);
    }
}
