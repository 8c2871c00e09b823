package ixrarex.payment;

/**
 * RequestManager's callback of PaymentCommand's request: the server's answer reaches the listener
 * as a TypedRequest3 carrying the RequestParams3, with the server's result code and text.
 */
public class ResponseAdapter extends CallbackBase {

    public final ContentSource<BaseRequest> emitter;

    public ResponseAdapter(ContentSource<BaseRequest> emitter) {
        super(emitter);
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(NamedContract contract) {
        RequestParams3 response = (RequestParams3) contract;
        emitter.onResponse(new TypedRequest3(AuthResult2.SUCCESSFUL, response.getResultCode(), null, response));
    }

    @Override
    public void onError(NamedContract contract) {
        RequestParams3 response = (RequestParams3) contract;
        emitter.onResponse(new TypedRequest3(AuthResult2.WITH_ERROR, response.getResultCode(), response.getResultStr(), response));
    }

    @Override
    public void onException(ExceptionResult result) {
        // The numeric code is kept only for a recognised code other than UNKNOWN (ResponseErrorHandler).
        String code = new ResponseErrorHandler().codeOf(result);
        emitter.onResponse(new TypedRequest3(AuthResult2.WITH_EXCEPTION, code, result.getMessage(), null));
    }

    @Override
    public void onProgress(int progress) {
        emitter.onRepeat(progress);
    }
}
