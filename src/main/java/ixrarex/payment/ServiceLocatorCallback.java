package ixrarex.payment;

/**
 * The operations request's callback: the server's list answer, its error or the exception reach
 * the ContentSource as a TypedRequest2 with the server's code and text; progress codes are its
 * repeats.
 */
public class ServiceLocatorCallback extends CallbackBase {

    public ServiceLocatorCallback(ContentSource<? super TypedRequest2> source) {
        super(source);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        TransactionResponse3 response = (TransactionResponse3) contract;
        deliver(new TypedRequest2(AuthResult2.SUCCESSFUL, response.getResultCode(), response.getResultStr(), response));
    }

    @Override
    public void onError(NamedContract contract) {
        TransactionResponse3 response = (TransactionResponse3) contract;
        deliver(new TypedRequest2(AuthResult2.WITH_ERROR, response.getResultCode(), response.getResultStr(), response));
    }

    /** The code is kept only when the message names a known response code other than UNKNOWN. */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String responseCode = (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
        deliver(new TypedRequest2(AuthResult2.WITH_EXCEPTION, responseCode, result.getMessage(), null));
    }

    @Override
    public void onProgress(int progress) {
        ((ContentSource) listener).onRepeat(progress);
    }

    @SuppressWarnings("unchecked")
    public void deliver(TypedRequest2 result) {
        ((ContentSource<TypedRequest2>) listener).onResponse(result);
    }
}
