package ixrarex.payment;

/**
 * The answer to a reader reversal's request: an accepted reversal lets the operation go on
 * (proceed); a refused or failed one reaches the operation's listener with its message and code.
 */
public class ReversalResponseHandler extends CallbackBase {

    public ReversalResponseHandler(ReaderReversalOperation operation) {
        super(operation);
    }

    @Override
    public void onSuccess(NamedContract response) {
        ((ReaderReversalOperation) listener).proceed();
    }

    @Override
    public void onError(NamedContract response) {
        String code = response instanceof BaseResponse ? ((BaseResponse) response).getResultCode() : null;
        String message = response instanceof BaseResponse ? ((BaseResponse) response).getResultStr() : null;
        ((ReaderReversalOperation) listener).listener.onError(message, ResponseCode.fromString(code));
    }

    @Override
    public void onException(ExceptionResult result) {
        ((ReaderReversalOperation) listener).listener.onError(result.getMessage(), ResponseCode.fromString(result.getMessage()));
    }

    @Override
    public void onProgress(int progress) {
        Log2.debug("reversal progress: %s", progress);
    }
}
