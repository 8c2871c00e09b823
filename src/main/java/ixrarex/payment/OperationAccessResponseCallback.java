package ixrarex.payment;

/**
 * RequestManager's callback of an operation's access request (json/GetOperationAccess): the
 * server's answer, error or failure reaches the listener as a CardRequest, whose access
 * configuration is set only for an accepted answer.
 */
public class OperationAccessResponseCallback extends CallbackBase {

    public OperationAccessResponseCallback(ContentSource<BaseRequest> listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    public final ContentSource<BaseRequest> listener() {
        return (ContentSource<BaseRequest>) listener;
    }

    @Override
    public void onSuccess(NamedContract response) {
        GetOperationAccessResponse answer = (GetOperationAccessResponse) response;
        listener().onResponse(new CardRequest(AuthResult2.SUCCESSFUL, answer.getResultStr(),
                answer.getResultCode(), answer.getConfig()));
    }

    @Override
    public void onError(NamedContract response) {
        GetOperationAccessResponse answer = (GetOperationAccessResponse) response;
        listener().onResponse(new CardRequest(AuthResult2.WITH_ERROR, answer.getResultStr(),
                answer.getResultCode(), null));
    }

    /**
     * No answer: the code is kept only when it is a known one, as the other request callbacks do.
     */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String codeText = code != null && code != ResponseCode.UNKNOWN ? Integer.toString(code.code) : null;
        listener().onResponse(new CardRequest(AuthResult2.WITH_EXCEPTION, result.getMessage(), codeText, null));
    }

    @Override
    public void onProgress(int progress) {
        listener().onRepeat(progress);
    }
}
