package ixrarex.payment;

/**
 * Hands the payment API's outcome to the request's listener as a ReconciliationRequest: its
 * status, the server's text and code, and on an answer the transactions and totals it returned.
 * Repeats reach the listener as its progress.
 */
public class PaymentResponseListener implements ContentSource<BaseRequest<PaymentApiResponse>> {
    public final PaymentListener request;

    public PaymentResponseListener(PaymentListener request) {
        this.request = request;
    }

    @Override
    public void onResponse(BaseRequest<PaymentApiResponse> result) {
        PaymentApiResponse response = result.data;
        request.onEvent(new ReconciliationRequest(result.status, result.message, result.code,
                response != null ? response.transactions : null,
                response != null ? response.totals : null));
    }

    @Override
    public void onRepeat(int repeatCount) {
        request.onItemSelected(repeatCount);
    }
}
