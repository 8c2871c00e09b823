package ixrarex.payment;

/**
 * Hands the server's answer to a register request to its ResultEmitter as a BaseRequest: the
 * status, the server's result text and code, and the response itself (null after an exception).
 * Progress goes to the emitter's onStatusChanged.
 */
public class RegisterResponseListener extends CallbackBase {

    public RegisterResponseListener(ResultEmitter<? extends BaseRequest> emitter) {
        super(emitter);
    }

    @Override
    public void onSuccess(NamedContract response) {
        BaseResponse answer = (BaseResponse) response;
        ((ResultEmitter) listener).onResult(new BaseRequest<>(AuthResult2.SUCCESSFUL,
                answer.getResultStr(), answer, answer.getResultCode()));
    }

    @Override
    public void onError(NamedContract response) {
        BaseResponse answer = (BaseResponse) response;
        ((ResultEmitter) listener).onResult(new BaseRequest<>(AuthResult2.WITH_ERROR,
                answer.getResultStr(), answer, answer.getResultCode()));
    }

    /**
     * The code is sent only when the exception's message names a known response code other than
     * UNKNOWN.
     */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String responseCode = (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
        ((ResultEmitter) listener).onResult(new BaseRequest<>(AuthResult2.WITH_EXCEPTION,
                result.getMessage(), null, responseCode));
    }

    @Override
    public void onProgress(int progress) {
        ((ResultEmitter) listener).onStatusChanged(progress);
    }
}
