package ixrarex.payment;

/**
 * RequestManager's callback of the info API request (and, as PaymentApiCallback, of the payment API
 * request): the answer, the failure and the repeats go to the API's response callback.
 */
public class InfoApiCallback<T extends BaseResponse> extends CallbackBase {
    public final ApiResponseCallback<T> callback;

    public InfoApiCallback(ApiResponseCallback<T> callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(NamedContract response) {
        callback.onSuccess((T) response);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(NamedContract response) {
        callback.onError((T) response);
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
