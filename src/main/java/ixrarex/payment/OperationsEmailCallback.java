package ixrarex.payment;

/**
 * The callback of the request that e-mails the operations list (EmailReceiptHandler): the
 * server's answer, its error or the exception reach the ContentSource as a ConfigurableRequest
 * with the server's code and text; progress codes are its repeats.
 */
public class OperationsEmailCallback extends CallbackBase {

    public OperationsEmailCallback(ContentSource<? super ConfigurableRequest> source) {
        super(source);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        SessionBase response = (SessionBase) contract;
        deliver(new ConfigurableRequest(AuthResult2.SUCCESSFUL, response.getResultCode(), response.getResultStr(), null));
    }

    @Override
    public void onError(NamedContract contract) {
        SessionBase response = (SessionBase) contract;
        deliver(new ConfigurableRequest(AuthResult2.WITH_ERROR, response.getResultCode(), response.getResultStr(), null));
    }

    /** The code is kept only when the message names a known response code other than UNKNOWN. */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String responseCode = (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
        deliver(new ConfigurableRequest(AuthResult2.WITH_EXCEPTION, responseCode, result.getMessage(), null));
    }

    @Override
    public void onProgress(int progress) {
        ((ContentSource) listener).onRepeat(progress);
    }

    @SuppressWarnings("unchecked")
    public void deliver(ConfigurableRequest result) {
        ((ContentSource<ConfigurableRequest>) listener).onResponse(result);
    }
}
