package ixrarex.payment;

/**
 * Turns a request's outcome into one BaseRequest for the wrapped emitter: SUCCESSFUL with the
 * response, WITH_ERROR with the response and its result text, WITH_EXCEPTION with the exception's
 * message. Progress goes to the emitter's status.
 */
public class ResponseHandlerAdapter extends CallbackBase {

    public ResponseHandlerAdapter(ResultEmitter emitter) {
        super(emitter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(NamedContract response) {
        ((ResultEmitter) listener).onResult(new BaseRequest<>(AuthResult2.SUCCESSFUL, null, response, resultCode(response)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(NamedContract response) {
        String message = response instanceof BaseResponse ? ((BaseResponse) response).getResultStr() : null;
        ((ResultEmitter) listener).onResult(new BaseRequest<>(AuthResult2.WITH_ERROR, message, response, resultCode(response)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onException(ExceptionResult result) {
        // The message is parsed as a response code; only a known code is passed on.
        ResponseCode rc = ResponseCode.fromString(result.getMessage());
        String code = rc != null && rc != ResponseCode.UNKNOWN ? Integer.toString(rc.code) : null;
        ((ResultEmitter) listener).onResult(new BaseRequest<>(AuthResult2.WITH_EXCEPTION, result.getMessage(), null, code));
    }

    @Override
    public void onProgress(int progress) {
        ((ResultEmitter) listener).onStatusChanged(progress);
    }

    public static String resultCode(NamedContract response) {
        return response instanceof BaseResponse ? ((BaseResponse) response).getResultCode() : null;
    }
}
