package ixrarex.payment;

/**
 * Hands an API request's outcome to its listener as a BaseRequest: the answer with the server's
 * result code and text (SUCCESSFUL, or WITH_ERROR when the server refused), or a failure read by
 * the API's error handler (WITH_EXCEPTION, no answer). Repeats reach the listener as they come.
 */
public class ApiResponseCallback<T extends BaseResponse> {
    public final ContentSource<BaseRequest<T>> listener;
    public final ResponseErrorHandler errorHandler;

    public ApiResponseCallback(ContentSource<BaseRequest<T>> listener, ResponseErrorHandler errorHandler) {
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    public void onSuccess(T response) {
        listener.onResponse(new BaseRequest<>(AuthResult2.SUCCESSFUL, response.getResultStr(), response, response.getResultCode()));
    }

    public void onError(T response) {
        listener.onResponse(new BaseRequest<>(AuthResult2.WITH_ERROR, response.getResultStr(), response, response.getResultCode()));
    }

    public void onException(ExceptionResult result) {
        listener.onResponse(new BaseRequest<T>(AuthResult2.WITH_EXCEPTION, result.getMessage(), null, errorHandler.codeOf(result)));
    }

    public void onRepeat(int repeatCount) {
        listener.onRepeat(repeatCount);
    }
}
