/*
 * Turns CallbackBase outcomes into TerminalRequest events on the EventListener, tagged SUCCESSFUL,
 * WITH_ERROR or WITH_EXCEPTION, and forwards progress as status changes.
 */
package ixrarex.payment;

public class ResultCallbackHandler extends CallbackBase {
    public ResultCallbackHandler(EventListener callback2) {
        super(callback2);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        // Success and error both require the contract to be a BaseResponse.
        BaseResponse auth = (BaseResponse) contract;
        ((EventListener) listener).onEvent(new TerminalRequest(AuthResult2.SUCCESSFUL, auth.getResultCode(), null, auth));
    }

    @Override
    public void onError(NamedContract contract) {
        BaseResponse auth = (BaseResponse) contract;
        ((EventListener) listener).onEvent(new TerminalRequest(AuthResult2.WITH_ERROR, auth.getResultCode(), auth.getResultStr(), auth));
    }

    @Override
    public void onException(ExceptionResult exceptionResult) {
        ResponseCode code = ResponseCode.fromString(exceptionResult.getMessage());
        // A numeric code is sent only when the message maps to a ResponseCode other than UNKNOWN;
        // otherwise the code is null and only the message is carried.
        String codeText = code != null && code != ResponseCode.UNKNOWN ? Integer.toString(code.code) : null;
        ((EventListener) listener).onEvent(new TerminalRequest(AuthResult2.WITH_EXCEPTION, codeText, exceptionResult.getMessage(), null));
    }

    @Override
    public void onProgress(int result) {
        ((EventListener) listener).onStatusChanged(result);
    }
}
