package ixrarex.payment;

/**
 * The activation confirmation's callback: the server's AuthSettings answer, its error or the
 * exception reach the ContentSource as a BaseRequest of AuthSettings, with the server's code and
 * text; progress codes are its repeats.
 */
public class RequestCallback extends CallbackBase {

    public RequestCallback(ContentSource<BaseRequest<AuthSettings>> source) {
        super(source);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        AuthSettings response = (AuthSettings) contract;
        ((ContentSource) listener).onResponse(new BaseRequest<>(AuthResult2.SUCCESSFUL,
                response.getResultStr(), response, response.getResultCode()));
    }

    @Override
    public void onError(NamedContract contract) {
        AuthSettings response = (AuthSettings) contract;
        ((ContentSource) listener).onResponse(new BaseRequest<>(AuthResult2.WITH_ERROR,
                response.getResultStr(), response, response.getResultCode()));
    }

    /**
     * The code is kept only when the message names a known response code other than UNKNOWN.
     */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String responseCode = (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
        ((ContentSource) listener).onResponse(new BaseRequest<AuthSettings>(AuthResult2.WITH_EXCEPTION,
                result.getMessage(), null, responseCode));
    }

    @Override
    public void onProgress(int progress) {
        ((ContentSource) listener).onRepeat(progress);
    }
}
