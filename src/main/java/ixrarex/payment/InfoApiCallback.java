package ixrarex.payment;

/**
 * RequestManager's callback of the info API request: the answer (an InfoApiResponse), the failure
 * and the repeats go to the API's response callback.
 */
public class InfoApiCallback extends CallbackBase {
    public final ApiResponseCallback<InfoApiResponse> callback;

    public InfoApiCallback(ApiResponseCallback<InfoApiResponse> callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void onSuccess(NamedContract response) {
        callback.onSuccess((InfoApiResponse) response);
    }

    @Override
    public void onError(NamedContract response) {
        callback.onError((InfoApiResponse) response);
    }

    @Override
    public void onException(ExceptionResult result) {
        callback.onException(result);
    }

    @Override
    public void onProgress(int progress) {
        callback.onRepeat(progress);
    }
}
