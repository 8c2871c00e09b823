/*
 * Turns each callback outcome into a DatedResource for the DataHandler listener. Success and error
 * results carry the ReversalInfo and its result code, and errors also carry its result text.
 * Exceptions carry no response.
 */
package ixrarex.payment;

public class ResponseHandler3 extends CallbackBase {

    @Override
    public void onSuccess(NamedContract contract) {
        ReversalInfo response = (ReversalInfo) contract;
        Log2.debug("onSuccess");
        ((DataHandler) listener).handle(new DatedResource<>(AuthResult2.SUCCESSFUL, response.getResultCode(), null, response));
    }

    @Override
    public void onError(NamedContract contract) {

        ReversalInfo response = (ReversalInfo) contract;
        Log2.error("onError");
        ((DataHandler) listener).handle(new DatedResource<>(AuthResult2.WITH_ERROR, response.getResultCode(), response.getResultStr(), response));
    }

    @Override
    public void onException(ExceptionResult result) {
        Log2.error("onException");
        ResponseCode errorCode = ResponseCode.fromString(result.getMessage());
        // The reason is the numeric code only when the message parses to a known ResponseCode. For
        // a null or UNKNOWN parse it is null, while the raw message is still passed along as the
        // text.
        String errorReason = errorCode != null && errorCode != ResponseCode.UNKNOWN ? Integer.toString(errorCode.code) : null;
        ((DataHandler) listener).handle(new DatedResource<>(AuthResult2.WITH_EXCEPTION, errorReason, result.getMessage(), null));
    }

    /**
     * Progress identifiers are passed to the handler's onError rather than to handle.
     */
    @Override
    public void onProgress(int callbackActionIdentifier) {
        ((DataHandler) listener).onError(callbackActionIdentifier);
    }

    public ResponseHandler3(DataHandler handler) {
        super(handler);
    }
}
