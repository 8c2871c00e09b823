package ixrarex.payment;

/**
 * RequestManager's callback of the payment API request: the answer (a PaymentApiResponse), the
 * failure and the repeats go to the API's response callback.
 */
public class PaymentApiCallback extends CallbackBase {
    public final ApiResponseCallback<PaymentApiResponse> callback;

    public PaymentApiCallback(ApiResponseCallback<PaymentApiResponse> callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void onSuccess(NamedContract response) {
        callback.onSuccess((PaymentApiResponse) response);
    }

    @Override
    public void onError(NamedContract response) {
        callback.onError((PaymentApiResponse) response);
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
