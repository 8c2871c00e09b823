package ixrarex.payment;

/**
 * Takes the server's answer to an InitRequest: an accepted request is SUCCESS, an error or a
 * failed request INITIALIZATION_FAIL.
 */
public class InitHandler extends CallbackBase {

    public InitHandler(InitCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(NamedContract response) {
        ((InitCallback) listener).onInitStatus(InitStatus.SUCCESS);
    }

    @Override
    public void onError(NamedContract response) {
        Log2.warn("SDK init refused: %s", ((BaseResponse) response).getResultStr());
        ((InitCallback) listener).onInitStatus(InitStatus.INITIALIZATION_FAIL);
    }

    @Override
    public void onException(ExceptionResult result) {
        Log2.warn("SDK init failed: %s", result.getMessage());
        ((InitCallback) listener).onInitFailure(result.getErrorCode());
    }

    /** The start reports no stages. */
    @Override
    public void onProgress(int progress) {
    }
}
