package ixrarex.payment;

/**
 * The reader step's callback (CardReaderTypeHandler): how connecting the session's reader ended
 * reaches its CardReaderRequest as an ApiResult2, the answer's result code and text as its codes.
 */
public class ReaderRequestCallback extends CallbackBase {

    public ReaderRequestCallback(CardReaderRequest request) {
        super(request);
    }

    @Override
    public void onSuccess(NamedContract response) {
        ((CardReaderRequest) listener).onEvent(new ApiResult2(AuthResult2.SUCCESSFUL, (String) null, (String) null));
    }

    @Override
    public void onError(NamedContract response) {
        String code = response instanceof BaseResponse ? ((BaseResponse) response).getResultCode() : null;
        String message = response instanceof BaseResponse ? ((BaseResponse) response).getResultStr() : null;
        ((CardReaderRequest) listener).onEvent(new ApiResult2(AuthResult2.WITH_ERROR, code, message));
    }

    @Override
    public void onException(ExceptionResult result) {
        ((CardReaderRequest) listener).onEvent(new ApiResult2(AuthResult2.WITH_EXCEPTION, (String) null, result.getMessage()));
    }

    /** The request's listener hears only how the connect ended. */
    @Override
    public void onProgress(int progress) {
        Log2.debug("reader connection progress: %s", progress);
    }
}
