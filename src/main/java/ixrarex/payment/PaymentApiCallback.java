package ixrarex.payment;

/**
 * RequestManager's callback of the payment API request: the answer (a PaymentApiResponse), the
 * failure and the repeats go to the API's response callback, as InfoApiCallback's do.
 */
public class PaymentApiCallback extends InfoApiCallback<PaymentApiResponse> {

    public PaymentApiCallback(ApiResponseCallback<PaymentApiResponse> callback) {
        super(callback);
    }
}
