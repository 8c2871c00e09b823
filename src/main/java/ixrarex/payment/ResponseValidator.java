package ixrarex.payment;

/**
 * Tells an accepted server answer from a refused one: an answer with a result code is accepted
 * only when the code is SUCCESS (0); an answer without result fields is accepted as it is.
 */
public class ResponseValidator {

    public boolean isValid(NamedContract response) {
        if (!(response instanceof BaseResponse)) {
            return true;
        }
        return ResponseCode.fromString(((BaseResponse) response).getResultCode()) == ResponseCode.SUCCESS;
    }
}
